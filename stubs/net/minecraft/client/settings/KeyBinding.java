// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    /** The registered bindings: only these count presses. */
    public static final List<KeyBinding> REGISTERED = new ArrayList<KeyBinding>();

    private final int keyCode;
    private int presses;

    /**
     * Description and category are ignored here, and only a registered binding counts presses; the
     * game's constructor alone makes a binding count presses.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** Counts a press of the key on each registered binding of it. */
    public static void onKeyPressed(int keyCode) {
        for (KeyBinding binding : REGISTERED) {
            if (binding.keyCode == keyCode)
                binding.presses++;
        }
    }

    /** True once for each counted press. */
    public boolean func_151468_f() {
        if (presses == 0)
            return false;
        presses--;
        return true;
    }
}
