// Stand-in for ProjectE's Dark Matter armor, with plain figures of its own.
package moze_intel.projecte.gameObjs.items.armor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ArmorItem;

public class DMArmor extends PEArmor {
    public DMArmor(ArmorItem.Type type, Properties properties) {
        super(type, properties);
    }

    @Override
    public float getFullSetBaseReduction() {
        return 0.5F;
    }

    @Override
    public float getMaxDamageAbsorb(ArmorItem.Type type, DamageSource source) {
        return 10.0F;
    }
}
