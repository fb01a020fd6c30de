/*
 * Makes ProjectE's static getReductionForSlot return zero for damage tagged
 * DamageTypeTags.f_268490_ when respectBypassesArmor is on. Otherwise the callback returns without
 * a value and the original reduction runs unchanged.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.RebalanceConfig;

import moze_intel.projecte.events.PlayerEvents;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PlayerEvents.class, remap = false)
public abstract class PlayerEventsMixin {

    @Inject(method = "getReductionForSlot", at = @At("HEAD"), cancellable = true)
    private static void respectArmorBypass(final LivingEntity entity, final DamageSource source,
                                           final EquipmentSlot slot, final float damage,
                                           final CallbackInfoReturnable<Float> cir) {
        // The config flag is checked first, so the tag test is skipped while the option is off.
        // Returning 0.0F cancels the original, so that slot gives no reduction for this hit.
        if (RebalanceConfig.respectBypassesArmor() && source.m_269533_(DamageTypeTags.f_268490_)) {
            cir.setReturnValue(0.0F);
        }
    }
}
