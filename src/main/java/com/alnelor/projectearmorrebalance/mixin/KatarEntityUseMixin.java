/*
 * Charges tool wear when a katar's interactLivingEntity finishes with a result whose m_19077_ is
 * true. The callback runs after the original returns. It then passes the player, the hand, the
 * configured right-click wear and the "right_click_entity" label to ToolDurabilityData.apply. Any
 * other result charges nothing.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.RebalanceConfig;
import com.alnelor.projectearmorrebalance.ToolDurabilityData;

import moze_intel.projecte.gameObjs.items.tools.PEKatar;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PEKatar.class, remap = false)
public abstract class KatarEntityUseMixin {

    @Inject(method = "interactLivingEntity", at = @At("RETURN"), remap = true)
    private void chargeSuccessfulEntityUse(final ItemStack stack, final Player player,
                                           final LivingEntity target, final InteractionHand hand,
                                           final CallbackInfoReturnable<InteractionResult> cir) {
        // Checking at RETURN means the original has already decided the outcome, so the wear
        // follows that decision and cannot block the interaction.
        if (cir.getReturnValue().m_19077_()) {
            ToolDurabilityData.apply(player, hand,
                    RebalanceConfig.rightClickActionWear(), "right_click_entity");
        }
    }
}
