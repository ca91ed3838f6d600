package mog.aimassist.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RotationUtils {
    public static float getYawToEntity(Entity entity) {
        double xDiff = entity.field_70165_t - mc().field_71439_g.field_70165_t;
        double zDiff = entity.field_70161_v - mc().field_71439_g.field_70161_v;
        // Subtracting 90 turns the atan2 angle into yaw. The result is not wrapped and may fall
        // outside -180 to 180.
        return (float) (Math.atan2(zDiff, xDiff) * 180.0D / Math.PI) - 90.0F;
    }
    
    public static float getAngleDifference(float currentYaw, float targetYaw) {
        // The result is the signed shortest turn in [-180, 180]. For example, current 170 and
        // target -170 give 20.
        float diff = targetYaw - currentYaw;
        while (diff < -180.0F) diff += 360.0F;
        while (diff > 180.0F) diff -= 360.0F;
        return diff;
    }
    
    public static double getHorizontalAngleToEntity(Entity entity) {
        double xDiff = entity.field_70165_t - mc().field_71439_g.field_70165_t;
        double zDiff = entity.field_70161_v - mc().field_71439_g.field_70161_v;
        double yaw = Math.atan2(zDiff, xDiff) * 180.0D / Math.PI - 90.0D;
        double diff = yaw - mc().field_71439_g.field_70177_z;
        while (diff < -180.0D) diff += 360.0D;
        while (diff > 180.0D) diff -= 360.0D;
        // Unsigned, 0 to 180, so the turn direction is lost.
        return Math.abs(diff);
    }
    
    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }
}
