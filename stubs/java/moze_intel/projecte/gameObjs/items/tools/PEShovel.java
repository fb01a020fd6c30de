// Stand-in for ProjectE's Shovel tool.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Only block clicks are overridden; air clicks keep Item's PASS.
 */
public class PEShovel extends PETool {
    public PEShovel(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return resultFor(context.m_43724_());
    }
}
