/*
 * Listens to living-hurt events at highest priority and turns each qualifying hit into a
 * whole-number wear value. That value is added to every ProjectE armor piece in the four armor
 * slots. New wear is stored through DurabilityData and compared with the tier maximum from
 * ArmorTier; a piece that reaches its maximum is cleared from its slot instead of being written.
 * Debug output passes through a shared time gate, so at most one debug line is logged per 100 ms
 * across all threads.
 */
package com.alnelor.projectearmorrebalance;

import java.util.concurrent.atomic.AtomicLong;

import moze_intel.projecte.gameObjs.items.armor.PEArmor;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Converts incoming damage into deterministic wear for equipped ProjectE armor.
 */
public final class ArmorWearHandler {
    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };
    /**
     * Earliest wall-clock millisecond at which the next debug line may be logged; it starts at
     * zero, so the first debug call is not throttled.
     */
    private static final AtomicLong NEXT_DEBUG_LOG = new AtomicLong();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Skips the hit when the level flag is set, when wear is turned off in config, or when the
        // event carries no positive damage.
        if (entity.m_9236_().f_46443_ || !RebalanceConfig.durabilityEnabled()
            || event.getAmount() <= 0.0F) {
            return;
        }
        // Players for whom either of the two player checks holds take no wear unless the config
        // allows it.
        if (entity instanceof Player player
            && !RebalanceConfig.damageCreativePlayers() && (player.m_7500_() || player.m_5833_())) {
            return;
        }

        boolean bypassesArmor = event.getSource().m_269533_(DamageTypeTags.f_268490_);
        if (bypassesArmor && !RebalanceConfig.bypassDamageCausesWear()) {
            debug(event, 0, "none (armor-bypassing source)");
            return;
        }

        // Wear is floor(amount / divisor), raised to the configured minimum. With divisor 2 and
        // minimum 1, 7.5 damage gives floor(3.75) = 3, while 0.4 damage gives 0 and is raised to
        // 1.
        int wear = Math.max(RebalanceConfig.minimumWearPerHit(),
            (int) Math.floor(event.getAmount() / RebalanceConfig.wearDivisor()));
        // A zero result, possible only with minimum 0 and a small hit, causes no wear and logs no
        // debug line.
        if (wear <= 0) {
            return;
        }

        // The slot summary is built only when debug logging is on, so hits with logging off do no
        // string work.
        StringBuilder affected = RebalanceConfig.debugLogging() ? new StringBuilder() : null;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = entity.m_6844_(slot);
            if (!(stack.m_41720_() instanceof PEArmor)) {
                continue;
            }
            ArmorTier tier = ArmorTier.from(stack.m_41720_());
            if (tier == null) {
                continue;
            }
            int maximum = tier.configuredDurability();
            // Adding in long and capping at Integer.MAX_VALUE keeps the sum from wrapping to a
            // negative value, which getWear would reset to zero.
            int newWear = (int) Math.min(Integer.MAX_VALUE, (long) DurabilityData.getWear(stack) + wear);
            // Reaching the maximum exactly counts as broken: with maximum 1200 and stored wear
            // 1195, a hit of 5 wear gives 1200 and removes the piece.
            if (newWear >= maximum) {
                entity.m_21166_(slot);
                // The slot gets the empty stack, so no wear is written for a broken piece.
                entity.m_8061_(slot, ItemStack.f_41583_);
                if (RebalanceConfig.logArmorBreaks()) {
                    ProjectEArmorRebalance.LOGGER.info(
                        "{} broke {} ProjectE armor in slot {} at {}/{} wear.",
                        entity.m_6302_(), tier, slot.m_20751_(), newWear, maximum);
                }
            } else {
                DurabilityData.setWear(stack, newWear);
            }
            if (affected != null) {
                if (!affected.isEmpty()) {
                    affected.append(',');
                }
                // Each entry reads slot=wear/maximum, separated by commas.
                affected.append(slot.m_20751_()).append('=').append(newWear).append('/').append(maximum);
            }
        }
        debug(event, wear, affected == null ? "logging-disabled" : affected.toString());
    }

    private static void debug(LivingHurtEvent event, int wear, String affected) {
        if (!RebalanceConfig.debugLogging()) {
            return;
        }
        long now = System.currentTimeMillis();
        long allowed = NEXT_DEBUG_LOG.get();
        // The compare-and-set lets only one thread claim each 100 ms window; a thread that arrives
        // early or loses the race drops its line rather than waiting.
        if (now < allowed || !NEXT_DEBUG_LOG.compareAndSet(allowed, now + 100L)) {
            return;
        }
        // Falls back to "unregistered" when the damage type has no registry key.
        String source = event.getSource().m_269150_().m_203543_()
            .map(key -> key.m_135782_().toString()).orElse("unregistered");
        ProjectEArmorRebalance.LOGGER.debug(
            "Armor hit entity={}, source={}, bypassesArmor={}, incoming={}, wear={}, slots=[{}]",
            event.getEntity().m_6302_(), source,
            event.getSource().m_269533_(DamageTypeTags.f_268490_), event.getAmount(), wear, affected);
    }

    private ArmorWearHandler() {
    }
}
