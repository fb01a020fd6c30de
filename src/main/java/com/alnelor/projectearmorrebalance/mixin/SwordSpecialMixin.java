/*
 * Charges the configured special ability cost after a sword's doExtraFunction returns true. It
 * passes the player, the hand and the "sword_special" label to SpecialAbilityCost.apply, and a
 * false return costs nothing.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.SpecialAbilityCost;

import moze_intel.projecte.gameObjs.items.tools.PESword;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PESword.class, remap = false)
public abstract class SwordSpecialMixin {

    @Inject(method = "doExtraFunction", at = @At("RETURN"))
    private void chargeSpecial(final ItemStack stack, final Player player,
                               final InteractionHand hand, final CallbackInfoReturnable<Boolean> cir) {
        // The cost is charged only after the original reports success. Placing it at RETURN means
        // it never prevents the ability from running.
        if (cir.getReturnValueZ()) {
            SpecialAbilityCost.apply(player, hand, "sword_special");
        }
    }
}
