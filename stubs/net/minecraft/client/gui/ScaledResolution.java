// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The GUI scale: the largest factor up to the game's GUI scale (0 for auto) that leaves at least 320 x 240. */
public class ScaledResolution {
    private int scaleFactor = 1;
    public final int width, height;

    public ScaledResolution(Minecraft mc) {
        int limit = mc.guiScale == 0 ? Integer.MAX_VALUE : mc.guiScale;
        while (scaleFactor < limit && mc.displayWidth / (scaleFactor + 1) >= 320 && mc.field_71440_d / (scaleFactor + 1) >= 240)
            scaleFactor++;
        width = mc.displayWidth / scaleFactor;
        height = mc.field_71440_d / scaleFactor;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
