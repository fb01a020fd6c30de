/*
 * Maps a ProjectE armor item to one of three durability tiers and reads that tier's maximum wear
 * from RebalanceConfig. ArmorWearHandler and DurabilityData call from first and skip any item for
 * which it returns null.
 */
package com.alnelor.projectearmorrebalance;

import moze_intel.projecte.gameObjs.items.armor.DMArmor;
import moze_intel.projecte.gameObjs.items.armor.GemArmorBase;
import moze_intel.projecte.gameObjs.items.armor.PEArmor;
import moze_intel.projecte.gameObjs.items.armor.RMArmor;

import net.minecraft.world.item.Item;

/** Durability tiers exposed by the original ProjectE armor item classes. */
public enum ArmorTier {
    DARK_MATTER,
    RED_MATTER,
    GEM;

    public static ArmorTier from(Item item) {
        if (!(item instanceof PEArmor)) {
            return null;
        }
        // The gem check runs first, so an item that is both a GemArmorBase and an RMArmor is
        // classified as GEM.
        if (item instanceof GemArmorBase) {
            return GEM;
        }
        if (item instanceof RMArmor) {
            return RED_MATTER;
        }
        // A PEArmor that matches none of the three subclasses yields null.
        return item instanceof DMArmor ? DARK_MATTER : null;
    }

    public int configuredDurability() {
        return switch (this) {
            case DARK_MATTER -> RebalanceConfig.darkMatterDurability();
            case RED_MATTER -> RebalanceConfig.redMatterDurability();
            case GEM -> RebalanceConfig.gemDurability();
        };
    }
}
