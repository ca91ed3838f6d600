// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.util;

public class MovingObjectPosition {
    /** The hit point. */
    public Vec3 field_72307_f;

    public MovingObjectPosition(Vec3 hit) {
        this.field_72307_f = hit;
    }
}
