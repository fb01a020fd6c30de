/*
 * Classifies an item as one of four ProjectE tool families, or NONE, by the namespace and path of
 * its item registry id. It also gives each family's maximum durability from RebalanceConfig.
 * Results are cached per item instance in a synchronized identity map, so each item is classified
 * once.
 */
package com.alnelor.projectearmorrebalance;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Identifies ProjectE tools by their registry id. */
public enum ProjectEToolType {
    DARK_MATTER,
    RED_MATTER,
    KATAR,
    MORNING_STAR,
    NONE;

    private static final Set<String> DM = Set.of("dm_pick", "dm_axe", "dm_shovel", "dm_sword", "dm_hoe",
        "dm_shears", "dm_hammer");
    private static final Set<String> RM = Set.of("rm_pick", "rm_axe", "rm_shovel", "rm_sword", "rm_hoe",
        "rm_shears", "rm_hammer");
    /**
     * The synchronized wrapper runs computeIfAbsent under its own lock, so concurrent first
     * lookups cannot corrupt the map.
     */
    private static final Map<Item, ProjectEToolType> CACHE = Collections.synchronizedMap(new IdentityHashMap<>());

    public static ProjectEToolType from(Item item) {
        return CACHE.computeIfAbsent(item, ProjectEToolType::classify);
    }

    private static ProjectEToolType classify(Item item) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
        // Items outside the projecte namespace are NONE whatever their path.
        if (!"projecte".equals(id.m_135827_())) {
            return NONE;
        }
        // The katar and the morning star have exact ids of their own and are not members of the RM
        // set.
        if ("rm_katar".equals(id.m_135815_())) {
            return KATAR;
        }
        if ("rm_morning_star".equals(id.m_135815_())) {
            return MORNING_STAR;
        }
        if (DM.contains(id.m_135815_())) {
            return DARK_MATTER;
        }
        // Other projecte ids fall through to NONE, which configuredDurability maps to 0.
        return RM.contains(id.m_135815_()) ? RED_MATTER : NONE;
    }

    public int configuredDurability() {
        return switch (this) {
            case DARK_MATTER -> RebalanceConfig.darkMatterToolDurability();
            case RED_MATTER -> RebalanceConfig.redMatterToolDurability();
            case KATAR -> RebalanceConfig.katarDurability();
            case MORNING_STAR -> RebalanceConfig.morningStarDurability();
            case NONE -> 0;
        };
    }
}
