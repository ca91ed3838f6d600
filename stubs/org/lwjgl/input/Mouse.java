// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package org.lwjgl.input;

/** The mouse state and the current mouse event, which the game sets from its input. */
public class Mouse {
    private static final boolean[] down = new boolean[3];
    public static int eventButton = -1, eventX, eventY, eventDWheel;
    public static boolean eventButtonState;

    public static boolean isButtonDown(int button) {
        // Buttons outside 0 to 2 throw here; LWJGL returns false for them.
        return down[button];
    }

    public static void setEvent(int button, boolean isDown, int x, int y, int wheel) {
        if (button >= 0)
            down[button] = isDown;
        eventButton = button;
        eventButtonState = isDown;
        eventX = x;
        eventY = y;
        eventDWheel = wheel;
    }

    public static int getEventDWheel() {
        return eventDWheel;
    }
}
