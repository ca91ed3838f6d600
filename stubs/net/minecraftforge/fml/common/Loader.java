// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** The mod loader: reads @Mod, makes one instance and calls its @Mod.EventHandler methods, pre-init then init. */
public class Loader {
    public static Object loadMod(Class<?> modClass, File configDir) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null)
            throw new IllegalArgumentException(modClass + " has no @Mod");
        Object instance = modClass.getDeclaredConstructor().newInstance();
        // The game's loader also posts a post-initialization event after init, which this one
        // never does.
        Object[] events = { new FMLPreInitializationEvent(configDir, mod.modid()), new FMLInitializationEvent() };
        for (Object event : events) {
            for (Method m : modClass.getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
                    m.invoke(instance, event);
            }
        }
        return instance;
    }
}
