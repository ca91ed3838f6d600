// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client.renderer;

/** The renderer's state: no visible effect. */
public class GlStateManager {
    public static void func_179098_w() { } // enable texture
    public static void func_179147_l() { } // enable blend
    public static void func_179112_b(int src, int dst) { } // blend function
    public static void func_179131_c(float r, float g, float b, float a) { } // colour
}
