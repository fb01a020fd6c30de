// Stand-in for ProjectE's Sword tool.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PESword extends PETool {
    public PESword(Properties properties) {
        super(properties);
    }

    /** The tool's combat special; true when it happened. */
    public boolean doExtraFunction(ItemStack stack, Player player, InteractionHand hand) {
        return resultFor(hand).m_19077_();
    }
}
