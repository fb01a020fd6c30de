/*
 * Stores accumulated wear as an int under a compound tag named by the mod id on each item stack,
 * and turns that wear into the item bar's width and color. getMaximum takes the limit either from
 * the server config or from ClientConfigState, as the caller chooses. Both bar methods pass true
 * and so use the client copy.
 */
package com.alnelor.projectearmorrebalance;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/** Shared durability arithmetic used by both server logic and client rendering. */
public final class DurabilityData {
    private static final String WEAR = "wear";
    private static final AtomicBoolean WARNED_NEGATIVE = new AtomicBoolean();

    public static int getWear(ItemStack stack) {
        CompoundTag data = stack.m_41737_(ProjectEArmorRebalance.MOD_ID);
        // A stack without the mod's tag counts as zero wear.
        if (data == null) {
            return 0;
        }
        int wear = data.m_128451_(WEAR);
        if (wear >= 0) {
            return wear;
        }

        // Negative wear is invalid: reset it to zero instead of treating it as a breakage.
        if (WARNED_NEGATIVE.compareAndSet(false, true)) {
            ProjectEArmorRebalance.LOGGER.warn(
                "Found negative ProjectE armor wear NBT; clamping it to zero. This warning is shown once.");
        }
        // Writing zero back repairs the stack, so later reads of it take the normal path.
        setWear(stack, 0);
        return 0;
    }

    public static void setWear(ItemStack stack, int wear) {
        // Negative inputs are stored as 0.
        stack.m_41698_(ProjectEArmorRebalance.MOD_ID).m_128405_(WEAR, Math.max(0, wear));
    }

    public static int getMaximum(ItemStack stack, boolean clientDisplay) {
        ArmorTier tier = ArmorTier.from(stack.m_41720_());
        if (tier == null) {
            return 0;
        }
        return clientDisplay ? ClientConfigState.get().durability(tier) : tier.configuredDurability();
    }

    public static int barWidth(ItemStack stack) {
        int max = getMaximum(stack, true);
        if (max <= 0) {
            return 0;
        }
        double remaining = Math.max(0, max - getWear(stack));
        // The bar has 13 steps scaled by remaining durability. Maximum 1200 with wear 300 gives
        // round(13 * 900 / 1200) = round(9.75) = 10. Wear above the maximum clamps to 0.
        return Mth.m_14045_((int) Math.round(13.0D * remaining / max), 0, 13);
    }

    public static int barColor(ItemStack stack) {
        int max = getMaximum(stack, true);
        // The remaining fraction is clamped to 0..1 and divided by 3 before the conversion, so
        // wear 600 of 1200 gives 0.5 and passes about 0.167. A zero maximum passes 0.
        float remaining = max <= 0 ? 0.0F : Mth.m_14036_((float) (max - getWear(stack)) / max, 0.0F, 1.0F);
        return Mth.m_14169_(remaining / 3.0F, 1.0F, 1.0F);
    }

    private DurabilityData() {
    }
}
