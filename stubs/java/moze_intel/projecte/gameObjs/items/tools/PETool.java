// Stand-in base for ProjectE's tools: a right-click or special succeeds with the main hand only.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The hand alone picks SUCCESS or PASS, never CONSUME or FAIL, and holderFor returns the held
 * stack unchanged.
 */
public abstract class PETool extends Item {
    protected PETool(Properties properties) {
        super(properties);
    }

    protected static InteractionResult resultFor(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    protected static InteractionResultHolder<ItemStack> holderFor(Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(resultFor(hand), player.m_21120_(hand));
    }
}
