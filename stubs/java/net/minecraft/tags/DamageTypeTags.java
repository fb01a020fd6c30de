// Stand-in for Minecraft's damage type tags: the armor-bypassing tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    /** minecraft:bypasses_armor. */
    public static final TagKey<DamageType> f_268490_ =
        new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "bypasses_armor"));

    private DamageTypeTags() {
    }
}
