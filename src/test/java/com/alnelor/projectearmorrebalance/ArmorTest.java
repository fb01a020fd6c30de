/*
 * Checks how the mod wears and breaks ProjectE armor and what figures the armor reports, by
 * posting hurt events through GameTestBase.hurt on fresh players and reading wear back through
 * DurabilityData. Each test starts from the values loaded from the test config:
 * darkMatterDurability 50, and wearDivisor corrected to 8 and gemReduction to 0.6. Edits made with
 * set are undone by the base class after each test, so tests do not depend on their order.
 */
package com.alnelor.projectearmorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import moze_intel.projecte.events.PlayerEvents;
import moze_intel.projecte.gameObjs.items.armor.PEArmor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ArmorTest extends GameTestBase {
    /**
     * Stores the wear before the stack is equipped and returns that same stack, so a test can
     * still read its wear after a break has emptied the slot.
     */
    private static ItemStack wear(Player player, EquipmentSlot slot, String id, int wear) {
        ItemStack stack = stack(id);
        DurabilityData.setWear(stack, wear);
        player.m_8061_(slot, stack);
        return stack;
    }

    @Test
    void hitWearsEachPieceByDamageOverDivisorWithTheMinimum() {
        ServerPlayer player = player();
        ItemStack head = wear(player, EquipmentSlot.HEAD, "rm_helmet", 0);
        ItemStack feet = wear(player, EquipmentSlot.FEET, "gem_boots", 0);
        // No minimum is involved here: 23 / 8 = 2.875 floors to 2, and the Red Matter helmet and
        // the Gem boots each take the same 2, whatever their tier.
        hurt(player, 23.0F, false);
        assertEquals(2, DurabilityData.getWear(head));
        assertEquals(2, DurabilityData.getWear(feet));
        // 5 / 8 floors to 0, so the default minimum of 1 per hit applies: 2 + 1 = 3.
        hurt(player, 5.0F, false);
        assertEquals(3, DurabilityData.getWear(head));
        set("durability.minimumWearPerHit", 0);
        // With a minimum of 0 the floored 0 stands, and the wear stays at 3.
        hurt(player, 5.0F, false);
        assertEquals(3, DurabilityData.getWear(head));
    }

    @Test
    void pieceBreaksAtItsTierMaximumAndEmptiesTheSlot() {
        ServerPlayer player = player();
        wear(player, EquipmentSlot.CHEST, "dm_chestplate", 48);
        ItemStack legs = wear(player, EquipmentSlot.LEGS, "gem_leggings", 48);
        // The Dark Matter maximum is 50 from the test config: 48 + 16 / 8 = 50 reaches it exactly
        // and the chestplate breaks. The Gem leggings also reach 50, which is far below their
        // maximum.
        hurt(player, 16.0F, false);
        assertSame(ItemStack.f_41583_, player.m_6844_(EquipmentSlot.CHEST));
        assertEquals(50, DurabilityData.getWear(legs));
    }

    @Test
    void skippedHitsCauseNoWear() {
        Player client = new Player(new Level(true), "Client");
        ItemStack clientChest = wear(client, EquipmentSlot.CHEST, "rm_chestplate", 0);
        // Every hit up to the first assertion must be skipped: a plain Player in a Level(true),
        // creative and spectator modes, an armor-bypassing source, and durability disabled.
        hurt(client, 20.0F, false);
        assertEquals(0, DurabilityData.getWear(clientChest));

        ServerPlayer player = player();
        ItemStack chest = wear(player, EquipmentSlot.CHEST, "rm_chestplate", 0);
        for (GameType mode : new GameType[] {GameType.CREATIVE, GameType.SPECTATOR}) {
            player.setGameMode(mode);
            hurt(player, 20.0F, false);
        }
        player.setGameMode(GameType.SURVIVAL);
        hurt(player, 20.0F, true);
        set("durability.enabled", false);
        hurt(player, 20.0F, false);
        assertEquals(0, DurabilityData.getWear(chest));

        set("durability.enabled", true);
        set("durability.bypassDamageCausesWear", true);
        // With both switches on, the bypassing hit and the creative hit each add 20 / 8 = 2,
        // giving 4.
        hurt(player, 20.0F, true);
        player.setGameMode(GameType.CREATIVE);
        set("durability.damageCreativePlayers", true);
        hurt(player, 20.0F, false);
        assertEquals(4, DurabilityData.getWear(chest));
    }

    @Test
    void negativeStoredWearReadsAsZeroAndIsRewritten() {
        ItemStack stack = stack("dm_helmet");
        // Writes -7 directly under the mod's "wear" and "toolWear" keys, going round setWear.
        stack.m_41698_(ProjectEArmorRebalance.MOD_ID).m_128405_("wear", -7);
        stack.m_41698_(ProjectEArmorRebalance.MOD_ID).m_128405_("toolWear", -7);
        assertEquals(0, DurabilityData.getWear(stack));
        assertEquals(0, ToolDurabilityData.getWear(stack));
        // Reading the armor wear also writes the corrected 0 back into the stack.
        assertEquals(0, stack.m_41737_(ProjectEArmorRebalance.MOD_ID).m_128451_("wear"));
    }

    @Test
    void barIsVisibleOnceWornWithWidthAndColourFromTheSyncedMaximum() {
        set("durability.darkMatterDurability", 1200);
        // The bar takes its maximum from the client state, so the edited 1200 must be applied
        // there before any bar is read.
        ClientConfigState.apply(ClientConfigState.fromServerConfig());
        ItemStack stack = stack("dm_chestplate");
        PEArmor armor = (PEArmor) stack.m_41720_();
        // A piece with no wear shows no bar.
        assertFalse(armor.m_142522_(stack));
        DurabilityData.setWear(stack, 300);
        assertTrue(armor.m_142522_(stack));
        // 300 of 1200 leaves three quarters: the width is 13 × 0.75 = 9.75, rounded to 10, and the
        // colour sits a quarter of the way round the hue circle, 0x7FFF00.
        assertEquals(10, armor.m_142158_(stack));
        assertEquals(0x7FFF00, armor.m_142159_(stack));
        DurabilityData.setWear(stack, 5000);
        // Wear past the maximum clamps: no width is left and the colour is pure red.
        assertEquals(0, armor.m_142158_(stack));
        assertEquals(0xFF0000, armor.m_142159_(stack));
    }

    @Test
    void tiersReturnTheConfiguredReductionAndScaledAbsorptionCap() {
        set("protection.absorptionCapMultiplier", 0.5);
        set("protection.darkMatterAbsorptionMultiplier", 0.6);
        set("protection.redMatterAbsorptionMultiplier", 0.4);
        set("protection.gemAbsorptionMultiplier", 0.25);
        DamageSource source = DamageSource.of("minecraft:generic");
        String[] ids = {"dm_chestplate", "rm_chestplate", "gem_chestplate"};
        // These are the loaded reductions; Gem's 2.0 from the file was out of range and reads as
        // the default 0.6.
        float[] reductions = {0.2F, 0.4F, 0.6F};
        float[] caps = {10.0F * 0.5F * 0.6F, 20.0F * 0.5F * 0.4F, 40.0F * 0.5F * 0.25F};
        for (int i = 0; i < ids.length; i++) {
            PEArmor armor = (PEArmor) stack(ids[i]).m_41720_();
            assertEquals(reductions[i], armor.getFullSetBaseReduction(), 1e-6F);
            assertEquals(caps[i], armor.getMaxDamageAbsorb(ArmorItem.Type.CHESTPLATE, source), 1e-6F);
        }
    }

    @Test
    void armorBypassingDamageGetsNoProjectEReductionWhileRespected() {
        ServerPlayer player = player();
        wear(player, EquipmentSlot.CHEST, "dm_chestplate", 0);
        DamageSource bypass = DamageSource.of("minecraft:starve", DamageTypeTags.f_268490_);
        // While bypassing is respected, ProjectE's per-slot reduction is 0, and the whole 20 gets
        // through every listener.
        assertEquals(0.0F, PlayerEvents.getReductionForSlot(player, bypass, EquipmentSlot.CHEST, 20.0F));
        assertEquals(20.0F, hurt(player, 20.0F, true));
        set("protection.respectBypassesArmor", false);
        // Once it is no longer respected, the per-slot formula applies with the configured Dark
        // Matter reduction: 20 × 0.2 / 4 = 1.
        assertEquals(20.0F * 0.2F / 4.0F, PlayerEvents.getReductionForSlot(player, bypass, EquipmentSlot.CHEST, 20.0F));
    }
}
