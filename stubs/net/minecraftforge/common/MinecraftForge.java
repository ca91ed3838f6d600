// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** A new game gets a new bus, so no earlier game's handlers stay on it. */
    public static EventBus EVENT_BUS = new EventBus();
}
