// Stand-in for ProjectE's armor base: the full-set reduction and weak-hit absorption cap of a tier.
package moze_intel.projecte.gameObjs.items.armor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ArmorItem;

public abstract class PEArmor extends ArmorItem {
    protected PEArmor(ArmorItem.Type type, Properties properties) {
        super(null, type, properties);
    }

    public abstract float getFullSetBaseReduction();

    public abstract float getMaxDamageAbsorb(ArmorItem.Type type, DamageSource source);
}
