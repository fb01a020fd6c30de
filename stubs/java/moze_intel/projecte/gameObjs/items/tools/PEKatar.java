// Stand-in for ProjectE's Katar tool.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class PEKatar extends PETool {
    public PEKatar(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return holderFor(player, hand);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return resultFor(context.m_43724_());
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return resultFor(hand);
    }

    /** The tool's combat special; true when it happened. */
    public boolean doExtraFunction(ItemStack stack, Player player, InteractionHand hand) {
        // ProjectE's katar special strikes nearby mobs; here nothing is hit and only the hand
        // decides success.
        return resultFor(hand).m_19077_();
    }
}
