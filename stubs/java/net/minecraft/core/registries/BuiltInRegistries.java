// Stand-in for Minecraft's built-in registries: the item registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /** ITEM; unregistered items read as minecraft:air. */
    public static final Registry<Item> f_257033_ = new Registry<>(ResourceLocation.fromNamespaceAndPath("minecraft", "air"));

    private BuiltInRegistries() {
    }
}
