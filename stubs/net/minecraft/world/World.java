// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World {
    /** The loaded entities. */
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final List<AxisAlignedBB> blocks = new ArrayList<AxisAlignedBB>();

    public <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
        field_72996_f.add(entity);
        return entity;
    }

    /** Places a solid block in the cell at x, y, z. */
    public void setBlock(int x, int y, int z) {
        blocks.add(new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
    }

    /** The first hit on a solid block between the two points, or null. */
    public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
            boolean returnLastUncollidableBlock) {
        // The three flags are ignored and every placed box is tested; the game walks the cells
        // along the line and weighs liquids and boxless blocks.
        MovingObjectPosition first = null;
        for (AxisAlignedBB block : blocks) {
            MovingObjectPosition hit = block.func_72327_a(from, to);
            if (hit != null && (first == null || from.distanceTo(hit.field_72307_f) < from.distanceTo(first.field_72307_f)))
                first = hit;
        }
        return first;
    }
}
