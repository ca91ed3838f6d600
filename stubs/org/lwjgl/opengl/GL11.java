// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package org.lwjgl.opengl;

/** The renderer: no visible effect; only texture ids are handed out. */
public class GL11 {
    public static final int GL_TRIANGLE_STRIP = 0x0005;
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_SCISSOR_TEST = 0x0C11;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    private static int lastTexture;

    /**
     * The ids run 1, 2, 3 in order and are never reused; a real driver picks its own.
     */
    public static int glGenTextures() { return ++lastTexture; }
    public static void glBindTexture(int target, int texture) { }
    public static void glTexParameteri(int target, int name, int param) { }
    public static void glBegin(int mode) { }
    public static void glEnd() { }
    public static void glTexCoord2d(double s, double t) { }
    public static void glVertex2d(double x, double y) { }
    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glScissor(int x, int y, int width, int height) { }
}
