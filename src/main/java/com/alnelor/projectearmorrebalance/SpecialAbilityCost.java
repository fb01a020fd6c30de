/*
 * Charges the cost of a successful Katar or sword combat special: extra wear on the item in the
 * given hand through ToolDurabilityData.apply, then a hunger cost. It repeats apply's early-exit
 * checks so that no hunger is taken when tools are disabled or the player is exempt.
 */
package com.alnelor.projectearmorrebalance;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public final class SpecialAbilityCost {
    private SpecialAbilityCost() {
    }

    public static void apply(Player player, InteractionHand hand, String ability) {
        if (player.m_9236_().f_46443_ || !RebalanceConfig.toolsEnabled()) {
            return;
        }
        if (!RebalanceConfig.damageToolsInCreative()
                && (player.m_7500_() || player.m_5833_())) {
            return;
        }

        ToolDurabilityData.apply(player, hand, RebalanceConfig.specialCombatAbilityWear(), ability);
        int hunger = RebalanceConfig.specialCombatHungerCost();
        if (hunger > 0) {
            // The level is floored at 0, e.g. level 5 with cost 2 gives 3, and level 1 gives 0;
            // the value written with m_38717_ is then capped at the new level.
            int newLevel = Math.max(0, player.m_36324_().m_38702_() - hunger);
            player.m_36324_().m_38705_(newLevel);
            player.m_36324_().m_38717_(Math.min(player.m_36324_().m_38722_(), newLevel));
        }
    }
}
