// Stand-in for Minecraft's NBT compound: named ints and nested compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** getInt: a missing or non-int entry reads as 0. */
    public int m_128451_(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    /** putInt. */
    public void m_128405_(String key, int value) {
        entries.put(key, value);
    }

    /** The nested compound under key, or null when there is none. */
    public CompoundTag getCompoundOrNull(String key) {
        return entries.get(key) instanceof CompoundTag tag ? tag : null;
    }

    public void put(String key, CompoundTag tag) {
        entries.put(key, tag);
    }
}
