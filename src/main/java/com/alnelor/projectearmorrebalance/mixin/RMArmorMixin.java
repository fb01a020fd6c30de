/*
 * Replaces two red matter armor values with config values. The HEAD injection on
 * getFullSetBaseReduction cancels the original and returns the configured red matter reduction.
 * The RETURN injection on getMaxDamageAbsorb multiplies the original cap by the shared cap
 * multiplier and the red matter multiplier.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.RebalanceConfig;

import moze_intel.projecte.gameObjs.items.armor.RMArmor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ArmorItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RMArmor.class, remap = false)
public abstract class RMArmorMixin {

    @Inject(method = "getFullSetBaseReduction", at = @At("HEAD"), cancellable = true)
    private void rebalanceBase(final CallbackInfoReturnable<Float> cir) {
        // The HEAD return cancels the original, so the config value is the full result regardless
        // of what ProjectE computes.
        cir.setReturnValue((float) RebalanceConfig.redMatterReduction());
    }

    /**
     * Runs after the original returns and scales its cap by both multipliers, for example 10 × 0.5
     * × 0.8 = 4.
     */
    @Inject(method = "getMaxDamageAbsorb", at = @At("RETURN"), cancellable = true)
    private void scaleAbsorption(final ArmorItem.Type type, final DamageSource source,
                                 final CallbackInfoReturnable<Float> cir) {
        // The shared absorptionCapMultiplier applies to all three armor tiers, while
        // redMatterAbsorptionMultiplier scales this tier alone.
        cir.setReturnValue((float) (cir.getReturnValueF()
                * RebalanceConfig.absorptionCapMultiplier()
                * RebalanceConfig.redMatterAbsorptionMultiplier()));
    }
}
