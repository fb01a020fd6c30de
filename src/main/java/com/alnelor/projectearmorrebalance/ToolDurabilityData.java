/*
 * Stores per-stack tool wear as an int under the toolWear key of the mod's compound tag, and adds
 * wear to a player's held item, removing the item once wear reaches its type's configured maximum.
 * apply is the entry point: it reads through getWear, writes through setWear, then passes the
 * result to the rate-limited debug logger.
 */
package com.alnelor.projectearmorrebalance;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ToolDurabilityData {
    private static final String TOOL_WEAR = "toolWear";
    /**
     * Flipped on the first negative value seen, so the warning is logged once per run.
     */
    private static final AtomicBoolean WARNED_NEGATIVE = new AtomicBoolean();
    /**
     * Earliest time in milliseconds at which the next debug message may be logged.
     */
    private static final AtomicLong NEXT_DEBUG = new AtomicLong();

    private ToolDurabilityData() {
    }

    /**
     * Stacks without the mod's tag read as 0; a negative stored value is rewritten as 0 on the
     * stack and then read as 0.
     */
    public static int getWear(ItemStack stack) {
        CompoundTag data = stack.m_41737_(ProjectEArmorRebalance.MOD_ID);
        if (data == null) {
            return 0;
        }
        int wear = data.m_128451_(TOOL_WEAR);
        if (wear >= 0) {
            return wear;
        }
        if (WARNED_NEGATIVE.compareAndSet(false, true)) {
            ProjectEArmorRebalance.LOGGER.warn("Found negative ProjectE tool wear NBT; clamping it to zero. This warning is shown once.");
        }
        setWear(stack, 0);
        return 0;
    }

    public static void setWear(ItemStack stack, int wear) {
        // Negative input is clamped, so stored wear is never below 0.
        stack.m_41698_(ProjectEArmorRebalance.MOD_ID).m_128405_(TOOL_WEAR, Math.max(0, wear));
    }

    public static boolean apply(Player player, InteractionHand hand, int amount, String reason) {
        if (player.m_9236_().f_46443_ || !RebalanceConfig.toolsEnabled() || amount <= 0) {
            return false;
        }
        if (!RebalanceConfig.damageToolsInCreative()
                && (player.m_7500_() || player.m_5833_())) {
            return false;
        }

        ItemStack stack = player.m_21120_(hand);
        ProjectEToolType type = ProjectEToolType.from(stack.m_41720_());
        if (type == ProjectEToolType.NONE) {
            return false;
        }

        int maximum = type.configuredDurability();
        // Summed in long and capped at Integer.MAX_VALUE, so a very large stored wear plus amount
        // cannot wrap to a negative int.
        int newWear = (int) Math.min(Integer.MAX_VALUE, (long) getWear(stack) + amount);
        // Example: a maximum of 1600, stored wear of 1599 and an amount of 1 give 1600, so the
        // held stack is replaced rather than given the new wear.
        if (newWear >= maximum) {
            player.m_21190_(hand);
            player.m_21008_(hand, ItemStack.f_41583_);
            if (RebalanceConfig.logToolBreaks()) {
                ProjectEArmorRebalance.LOGGER.info("{} broke ProjectE tool {} after {} wear ({}, max {}).",
                        player.m_6302_(), type, reason, newWear, maximum);
            }
        } else {
            setWear(stack, newWear);
        }
        // Reached from both branches, so true is returned even when the tool was removed.
        debug(player, type, reason, amount, newWear, maximum);
        return true;
    }

    private static void debug(Player player, ProjectEToolType type, String reason, int amount, int wear, int maximum) {
        if (!RebalanceConfig.debugLogging()) {
            return;
        }
        long now = System.currentTimeMillis();
        long allowed = NEXT_DEBUG.get();
        // compareAndSet lets only one of several concurrent callers claim the slot; e.g. after a
        // message at t=1000, calls before t=1100 are dropped.
        if (now < allowed || !NEXT_DEBUG.compareAndSet(allowed, now + 100L)) {
            return;
        }
        ProjectEArmorRebalance.LOGGER.debug("Tool wear player={}, tool={}, reason={}, added={}, total={}/{}",
                player.m_6302_(), type, reason, amount, wear, maximum);
    }
}
