// Stand-in for ProjectE's Gem armor, with plain figures of its own.
package moze_intel.projecte.gameObjs.items.armor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ArmorItem;

public class GemArmorBase extends PEArmor {
    public GemArmorBase(ArmorItem.Type type, Properties properties) {
        super(type, properties);
    }

    @Override
    public float getFullSetBaseReduction() {
        return 0.9F;
    }

    @Override
    public float getMaxDamageAbsorb(ArmorItem.Type type, DamageSource source) {
        return 40.0F;
    }
}
