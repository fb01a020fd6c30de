// Stand-in for Minecraft's item: the bar and right-click methods that items override.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    /** isBarVisible. */
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    /** getBarWidth. */
    public int m_142158_(ItemStack stack) {
        return 13;
    }

    /** getBarColor. */
    public int m_142159_(ItemStack stack) {
        return 0x00FF00;
    }

    /** use: a right-click in the air. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** useOn: a right-click on a block. */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** interactLivingEntity: a right-click on an entity. */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public static class Properties {
    }
}
