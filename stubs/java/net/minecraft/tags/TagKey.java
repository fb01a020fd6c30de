// Stand-in for Minecraft's tag key: a named set of registry values.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
