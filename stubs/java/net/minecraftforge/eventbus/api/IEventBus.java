// Stand-in for Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds the public static @SubscribeEvent methods of the class. */
    void register(Class<?> target);

    /** Adds a listener at normal priority for the event type that the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls the listeners of the event's class and its supertypes; true when the event was cancelled. */
    boolean post(Event event);
}
