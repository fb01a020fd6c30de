/*
 * Overrides three inherited ArmorItem methods on ProjectE armor so they are driven by this mod's
 * stored wear instead of the original behaviour. Width and color come straight from
 * DurabilityData, and visibility also depends on the client durability toggle.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.ClientConfigState;
import com.alnelor.projectearmorrebalance.DurabilityData;

import moze_intel.projecte.gameObjs.items.armor.PEArmor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = PEArmor.class, remap = false)
public abstract class PEArmorBarMixin extends ArmorItem {

    /**
     * Present only because extending ArmorItem requires a matching super call.
     */
    protected PEArmorBarMixin(final ArmorMaterial material, final Type type, final Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean m_142522_(final ItemStack stack) {
        // True only while durability is enabled and wear is above zero, so unworn armor reports
        // false.
        return ClientConfigState.get().durabilityEnabled() && DurabilityData.getWear(stack) > 0;
    }

    @Override
    public int m_142158_(final ItemStack stack) {
        return DurabilityData.barWidth(stack);
    }

    @Override
    public int m_142159_(final ItemStack stack) {
        return DurabilityData.barColor(stack);
    }
}
