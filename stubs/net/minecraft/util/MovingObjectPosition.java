// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.util;

public class MovingObjectPosition {
    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }

    /** What was hit. */
    public MovingObjectType field_72313_a;
    /** The hit point. */
    public Vec3 field_72307_f;

    /** A hit on a block or a box. */
    public MovingObjectPosition(Vec3 hit) {
        // This carries no block position or side, which the game's block hits hold.
        this(MovingObjectType.BLOCK, hit);
    }

    public MovingObjectPosition(MovingObjectType type, Vec3 hit) {
        this.field_72313_a = type;
        this.field_72307_f = hit;
    }
}
