// Stand-in for Minecraft's registry holder: a value with its key and the tags it is in.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(T value, ResourceKey<T> key, Set<TagKey<T>> tags) {
    /** unwrapKey: empty for a value that was never registered. */
    public Optional<ResourceKey<T>> m_203543_() {
        return Optional.ofNullable(key);
    }

    /** is: whether the value is in the tag. */
    public boolean m_203656_(TagKey<T> tag) {
        return tags.contains(tag);
    }
}
