// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;

public class Entity {
    public double field_70165_t, field_70163_u, field_70161_v; // position x, y, z
    public float field_70177_z; // yaw
    public float field_70125_A; // pitch
    public boolean field_70128_L; // dead
    public String name = "Entity";
    public boolean invisible;
    public float width = 0.6F, height = 1.8F;

    /** The box stands on the position, centred on x and z. */
    public AxisAlignedBB func_174813_aQ() {
        // The box is built from the position on each call; the game stores the box and moves it
        // with the entity.
        return new AxisAlignedBB(field_70165_t - width / 2, field_70163_u, field_70161_v - width / 2,
                field_70165_t + width / 2, field_70163_u + height, field_70161_v + width / 2);
    }

    public float func_70047_e() {
        return height * 0.85F;
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public String func_70005_c_() {
        return name;
    }

    public boolean func_82150_aj() {
        return invisible;
    }
}
