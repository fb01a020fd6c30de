/*
 * Charges right-click wear when useOn succeeds for eight ProjectE tool classes. The callback runs
 * after useOn returns and leaves early unless the result's m_19077_ is true. It then reads the
 * player and hand from the UseOnContext and charges the configured right-click wear under the
 * "right_click_block" label.
 */
package com.alnelor.projectearmorrebalance.mixin;

import com.alnelor.projectearmorrebalance.RebalanceConfig;
import com.alnelor.projectearmorrebalance.ToolDurabilityData;

import moze_intel.projecte.gameObjs.items.tools.PEAxe;
import moze_intel.projecte.gameObjs.items.tools.PEHammer;
import moze_intel.projecte.gameObjs.items.tools.PEHoe;
import moze_intel.projecte.gameObjs.items.tools.PEKatar;
import moze_intel.projecte.gameObjs.items.tools.PEMorningStar;
import moze_intel.projecte.gameObjs.items.tools.PEPickaxe;
import moze_intel.projecte.gameObjs.items.tools.PEShears;
import moze_intel.projecte.gameObjs.items.tools.PEShovel;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
        value = {
                PEAxe.class,
                PEHoe.class,
                PEPickaxe.class,
                PEShears.class,
                PEShovel.class,
                PEHammer.class,
                PEKatar.class,
                PEMorningStar.class
        },
        remap = false
)
public abstract class ProjectEToolUseOnMixin {

    @Inject(method = "useOn", at = @At("RETURN"), remap = true)
    private void chargeSuccessfulUseOn(final UseOnContext context,
                                       final CallbackInfoReturnable<InteractionResult> cir) {
        // Bailing out before the player lookup keeps unsuccessful clicks free and skips the
        // context reads.
        if (!cir.getReturnValue().m_19077_()) {
            return;
        }

        // The context's player can be null. In that case nothing is charged, because apply is only
        // reached with a non-null player.
        final Player player = context.m_43723_();
        if (player != null) {
            ToolDurabilityData.apply(player, context.m_43724_(),
                    RebalanceConfig.rightClickActionWear(), "right_click_block");
        }
    }
}
