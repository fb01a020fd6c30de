// Stand-in for ProjectE's player events: each worn ProjectE armor piece lowers incoming damage by
// its share of the tier's full-set reduction.
package moze_intel.projecte.events;

import moze_intel.projecte.gameObjs.items.armor.PEArmor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "projecte")
public final class PlayerEvents {
    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private PlayerEvents() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        float reduction = 0.0F;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            reduction += getReductionForSlot(event.getEntity(), event.getSource(), slot, event.getAmount());
        }
        event.setAmount(Math.max(0.0F, event.getAmount() - reduction));
    }

    /** A quarter of the piece's full-set reduction of the damage; 0 for a slot without ProjectE armor. */
    public static float getReductionForSlot(LivingEntity entity, DamageSource source, EquipmentSlot slot, float damage) {
        return entity.m_6844_(slot).m_41720_() instanceof PEArmor armor
            ? damage * armor.getFullSetBaseReduction() / 4.0F : 0.0F;
    }
}
