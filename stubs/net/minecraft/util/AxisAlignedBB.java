// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.util;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c; // min x, y, z
    public final double field_72336_d, field_72337_e, field_72334_f; // max x, y, z

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
    }

    /** The first point of the segment from a to b that lies in the box, or null. */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b) {
        double[] from = { a.x, a.y, a.z }, to = { b.x, b.y, b.z };
        double[] min = { field_72340_a, field_72338_b, field_72339_c }, max = { field_72336_d, field_72337_e, field_72334_f };
        // A segment that starts inside the box gives its start point here; the game's version
        // reports only face crossings and records the side hit.
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (d == 0) {
                if (from[i] < min[i] || from[i] > max[i])
                    return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter > exit)
            return null;
        return new MovingObjectPosition(new Vec3(a.x + (b.x - a.x) * enter, a.y + (b.y - a.y) * enter, a.z + (b.z - a.z) * enter));
    }
}
