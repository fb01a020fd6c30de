// Stand-in for ProjectE's Hammer tool.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class PEHammer extends PETool {
    public PEHammer(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // ProjectE's hammer works the clicked block; here only the hand decides the result.
        return resultFor(context.m_43724_());
    }
}
