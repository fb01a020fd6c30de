// Stand-in for Minecraft's damage source: its damage type holder and tag test.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    /** A source of the damage type with that id, in the given tags. */
    @SafeVarargs
    public static DamageSource of(String id, TagKey<DamageType>... tags) {
        ResourceLocation location = ResourceLocation.parse(id);
        return new DamageSource(new Holder<>(new DamageType(location.m_135815_()),
            new ResourceKey<>(location), Set.of(tags)));
    }

    /** typeHolder. */
    public Holder<DamageType> m_269150_() {
        return type;
    }

    /** is: whether the damage type is in the tag. */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.m_203656_(tag);
    }
}
