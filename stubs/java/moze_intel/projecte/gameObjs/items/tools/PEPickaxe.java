// Stand-in for ProjectE's Pickaxe tool.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Either kind of click succeeds with the main hand and passes with the off hand, whatever the
 * level, stack or block.
 */
public class PEPickaxe extends PETool {
    public PEPickaxe(Properties properties) {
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
}
