// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/** The texture upload: no visible effect. */
public class TextureUtil {
    public static int func_110989_a(int texId, BufferedImage image, boolean blur, boolean clamp) {
        return texId;
    }
}
