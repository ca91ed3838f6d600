// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configDir, String modid) {
        this.configFile = new File(configDir, modid + ".cfg");
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
