// Stand-in for ProjectE's Hoe tool.
package moze_intel.projecte.gameObjs.items.tools;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class PEHoe extends PETool {
    public PEHoe(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // ProjectE's hoe tills the clicked ground; here only the hand decides the result.
        return resultFor(context.m_43724_());
    }
}
