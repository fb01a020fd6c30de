// Stand-in for Minecraft's registry key: the id of a registered value.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    /** location. */
    public ResourceLocation m_135782_() {
        return location;
    }
}
