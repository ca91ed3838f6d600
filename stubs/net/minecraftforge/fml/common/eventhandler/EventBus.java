// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each @SubscribeEvent method of the registered objects with each posted event of its parameter's type. */
public class EventBus {
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    /**
     * Registering one object twice calls its handlers twice here; the game's bus ignores the
     * second register.
     */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1)
                listeners.add(new Object[] { target, m });
        }
    }

    public void post(Object event) {
        for (Object[] l : listeners) {
            Method m = (Method) l[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(l[0], event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
