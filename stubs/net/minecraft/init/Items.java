// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /** The stick. */
    public static final Item field_151055_y = new Item();
}
