// Stand-in for Minecraft's registry: ids of registered values, with a default id for the rest.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final ResourceLocation defaultId;

    public Registry(ResourceLocation defaultId) {
        this.defaultId = defaultId;
    }

    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        ids.put(value, id);
        return value;
    }

    /** getKey: the default id for a value that was never registered. */
    public synchronized ResourceLocation m_7981_(T value) {
        return ids.getOrDefault(value, defaultId);
    }
}
