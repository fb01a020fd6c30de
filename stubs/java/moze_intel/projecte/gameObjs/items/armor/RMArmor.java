// Stand-in for ProjectE's Red Matter armor, with plain figures of its own.
package moze_intel.projecte.gameObjs.items.armor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ArmorItem;

public class RMArmor extends PEArmor {
    public RMArmor(ArmorItem.Type type, Properties properties) {
        super(type, properties);
    }

    @Override
    public float getFullSetBaseReduction() {
        return 0.7F;
    }

    @Override
    public float getMaxDamageAbsorb(ArmorItem.Type type, DamageSource source) {
        return 20.0F;
    }
}
