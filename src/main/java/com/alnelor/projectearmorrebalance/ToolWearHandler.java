/*
 * Forge event listeners that add wear to the player's main-hand item on each entity attack and
 * each block break, using the attackWear and blockBreakWear settings. Both run at LOWEST priority
 * and skip canceled events, so wear is charged only for actions that higher-priority listeners let
 * through.
 */
package com.alnelor.projectearmorrebalance;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ToolWearHandler {
    private ToolWearHandler() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onAttack(AttackEntityEvent event) {
        if (!event.isCanceled()) {
            ToolDurabilityData.apply(event.getEntity(), InteractionHand.MAIN_HAND,
                    RebalanceConfig.attackWear(), "attack");
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!event.isCanceled()) {
            ToolDurabilityData.apply(event.getPlayer(), InteractionHand.MAIN_HAND,
                    RebalanceConfig.blockBreakWear(), "block_break");
        }
    }
}
