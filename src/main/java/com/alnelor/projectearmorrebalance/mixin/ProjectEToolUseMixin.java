/*
 * Charges right-click wear when use on a ProjectE pickaxe, shears, katar or morning star succeeds.
 * One mixin targets all four classes, so each gets the same callback. After use returns, the
 * holder's inner result is checked, and on success ToolDurabilityData.apply receives the player,
 * the hand, the configured wear and the "right_click_air" label.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.RebalanceConfig;
import com.alnelor.projectearmorrebalance.ToolDurabilityData;

import moze_intel.projecte.gameObjs.items.tools.PEKatar;
import moze_intel.projecte.gameObjs.items.tools.PEMorningStar;
import moze_intel.projecte.gameObjs.items.tools.PEPickaxe;
import moze_intel.projecte.gameObjs.items.tools.PEShears;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
        value = {
                PEPickaxe.class,
                PEShears.class,
                PEKatar.class,
                PEMorningStar.class
        },
        remap = false
)
public abstract class ProjectEToolUseMixin {

    @Inject(method = "use", at = @At("RETURN"), remap = true)
    private void chargeSuccessfulUse(final Level level, final Player player,
                                     final InteractionHand hand,
                                     final CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // m_19089_ unwraps the holder's result, and its m_19077_ decides whether to charge. Any
        // other outcome costs nothing. This charge shares the right-click wear setting with the
        // block and entity hooks but carries its own label.
        if (cir.getReturnValue().m_19089_().m_19077_()) {
            ToolDurabilityData.apply(player, hand,
                    RebalanceConfig.rightClickActionWear(), "right_click_air");
        }
    }
}
