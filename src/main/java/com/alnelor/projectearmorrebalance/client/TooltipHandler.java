/*
 * Adds one gray durability line to item tooltips on the client, showing remaining over maximum
 * durability for rebalanced armor or ProjectE tools. Forge calls onTooltip for each tooltip event.
 * It reads the client config snapshot and tries the armor lookup first, then the tool lookup, and
 * passes the chosen maximum and the stored wear to add, which builds the translated line.
 */
package com.alnelor.projectearmorrebalance.client;

import com.alnelor.projectearmorrebalance.ArmorTier;
import com.alnelor.projectearmorrebalance.ClientConfigState;
import com.alnelor.projectearmorrebalance.DurabilityData;
import com.alnelor.projectearmorrebalance.ProjectEArmorRebalance;
import com.alnelor.projectearmorrebalance.ProjectEToolType;
import com.alnelor.projectearmorrebalance.ToolDurabilityData;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ProjectEArmorRebalance.MOD_ID, value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TooltipHandler {

    private TooltipHandler() {
    }

    @SubscribeEvent
    public static void onTooltip(final ItemTooltipEvent event) {
        final ItemStack stack = event.getItemStack();
        final var settings = ClientConfigState.get();
        final var armor = ArmorTier.from(stack.m_41720_());

        // When the armor branch fires, returning here stops a tool line from also being added. If
        // the armor settings are off, control falls through to the tool check instead.
        if (armor != null && settings.durabilityEnabled() && settings.showArmorTooltip()) {
            add(event, settings.durability(armor), DurabilityData.getWear(stack));
            return;
        }

        final var tool = ProjectEToolType.from(stack.m_41720_());
        if (tool != ProjectEToolType.NONE && settings.toolsEnabled() && settings.showToolTooltip()) {
            add(event, settings.toolDurability(tool), ToolDurabilityData.getWear(stack));
        }
    }

    /**
     * Remaining durability is clamped at zero, so wear above the maximum shows 0 rather than a
     * negative number. For example, a maximum of 1000 with wear 250 shows 750 / 1000, and wear
     * 1200 shows 0 / 1000.
     */
    private static void add(final ItemTooltipEvent event, final int maximum, final int wear) {
        event.getToolTip().add(Component.m_237110_(
                "tooltip.projectearmorrebalance.durability",
                Math.max(0, maximum - wear), maximum).m_130940_(ChatFormatting.GRAY));
    }
}
