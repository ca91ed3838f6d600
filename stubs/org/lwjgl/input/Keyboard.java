// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package org.lwjgl.input;

/** The keyboard state that the game sets from its input. */
public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_R = 19;
    public static final int KEY_RETURN = 28;
    public static final int KEY_G = 34;
    public static final int KEY_SPACE = 57;

    private static final String[] NAMES = ("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U I O P LBRACKET RBRACKET"
            + " RETURN LCONTROL A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH Z X C V B N M COMMA PERIOD SLASH RSHIFT"
            + " MULTIPLY LMENU SPACE CAPITAL F1 F2 F3 F4 F5 F6 F7 F8 F9 F10 NUMLOCK SCROLL NUMPAD7 NUMPAD8 NUMPAD9 SUBTRACT NUMPAD4"
            + " NUMPAD5 NUMPAD6 ADD NUMPAD1 NUMPAD2 NUMPAD3 NUMPAD0 DECIMAL").split(" ");
    private static final boolean[] down = new boolean[256];

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static void setKeyDown(int key, boolean isDown) {
        down[key] = isDown;
    }

    public static String getKeyName(int key) {
        // The names stop at DECIMAL, so keys past it, such as F11, give null here, though LWJGL
        // names them.
        return key < NAMES.length ? NAMES[key] : null;
    }
}
