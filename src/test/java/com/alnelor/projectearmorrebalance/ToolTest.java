/*
 * Checks how the mod wears ProjectE tools. Attacks and block breaks wear the main-hand tool, and a
 * tool reaching its maximum empties the hand. Successful right-clicks charge the tool in the hand
 * they were made with. A successful combat special costs wear and hunger. Tools are placed with
 * hold, and config edits made with set are undone after each test by the base class.
 */
package com.alnelor.projectearmorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import moze_intel.projecte.gameObjs.items.tools.PEKatar;
import moze_intel.projecte.gameObjs.items.tools.PESword;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class ToolTest extends GameTestBase {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final InteractionHand OFF = InteractionHand.OFF_HAND;

    /**
     * Sets the wear before the stack goes into the hand and returns that same stack, so its wear
     * stays readable even after it breaks.
     */
    private static ItemStack hold(ServerPlayer player, InteractionHand hand, String id, int wear) {
        ItemStack stack = stack(id);
        ToolDurabilityData.setWear(stack, wear);
        player.m_21008_(hand, stack);
        return stack;
    }

    @Test
    void attacksAndBlockBreaksWearTheMainHandToolUnlessCancelled() {
        set("tools.blockBreakWear", 3);
        ServerPlayer player = player();
        ItemStack pick = hold(player, MAIN, "dm_pick", 0);
        ItemStack offHand = hold(player, OFF, "rm_pick", 0);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player));
        AttackEntityEvent cancelled = new AttackEntityEvent(player);
        cancelled.setCanceled(true);
        MinecraftForge.EVENT_BUS.post(cancelled);
        // The attack adds 1 and the break adds the configured 3, making 4. The cancelled attack
        // adds nothing, and the off-hand pick is never touched.
        assertEquals(4, ToolDurabilityData.getWear(pick));
        assertEquals(0, ToolDurabilityData.getWear(offHand));
    }

    @Test
    void toolBreaksAtItsMaximumAndEmptiesTheHand() {
        ServerPlayer player = player();
        // Red Matter tools top out at 4800, so the attack's 1 wear reaches the maximum and the
        // hand is emptied.
        hold(player, MAIN, "rm_morning_star", 4799);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
        assertSame(ItemStack.f_41583_, player.m_21120_(MAIN));
    }

    @Test
    void successfulRightClicksChargeTheToolInThatHandAndFailedOnesNothing() {
        set("tools.rightClickActionWear", 2);
        ServerPlayer player = player();
        ItemStack main = hold(player, MAIN, "rm_katar", 0);
        ItemStack off = hold(player, OFF, "rm_katar", 0);
        PEKatar katar = (PEKatar) main.m_41720_();
        // For each hand the test calls use, use on a block and use on an entity. The three
        // main-hand calls charge 2 each; the off-hand calls leave the off-hand katar at 0.
        for (InteractionHand hand : InteractionHand.values()) {
            katar.m_7203_(player.m_9236_(), player, hand);
            katar.m_6225_(new UseOnContext(player, hand));
            katar.m_6880_(player.m_21120_(hand), player, player, hand);
        }
        // A context without a player charges nothing.
        katar.m_6225_(new UseOnContext(null, MAIN));
        // The shovel only supplies the method; the charge goes to what the player holds in the
        // main hand, the katar: 3 × 2 + 2 = 8.
        stack("dm_shovel").m_41720_().m_6225_(new UseOnContext(player, MAIN));
        assertEquals(8, ToolDurabilityData.getWear(main));
        assertEquals(0, ToolDurabilityData.getWear(off));
    }

    @Test
    void successfulSpecialCostsWearAndHungerClampedAtZero() {
        ServerPlayer player = player();
        ItemStack sword = hold(player, MAIN, "dm_sword", 0);
        ((PESword) sword.m_41720_()).doExtraFunction(sword, player, OFF);
        assertEquals(20, player.m_36324_().m_38702_());
        ((PESword) sword.m_41720_()).doExtraFunction(sword, player, MAIN);
        // A successful special costs 25 wear and 2 hunger, taking the player from 20 down to 18.
        assertEquals(25, ToolDurabilityData.getWear(sword));
        assertEquals(18, player.m_36324_().m_38702_());

        set("tools.specialCombatHungerCost", 20);
        // The katar replaces the sword on the same player, whose hunger is still 18.
        ItemStack katar = hold(player, MAIN, "rm_katar", 0);
        ((PEKatar) katar.m_41720_()).doExtraFunction(katar, player, MAIN);
        assertEquals(25, ToolDurabilityData.getWear(katar));
        // A cost of 20 from 18 stops at 0 instead of going negative, and m_38722_ reads 0 as well.
        assertEquals(0, player.m_36324_().m_38702_());
        assertEquals(0.0F, player.m_36324_().m_38722_());
    }
}
