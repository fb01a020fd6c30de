// Stand-in for Minecraft's living entity: equipment slots, hands and item breaks.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import com.mojang.logging.LogUtils;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(Level level, String name) {
        super(level, name);
    }

    /** getItemBySlot: an empty slot holds the empty stack. */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** broadcastBreakEvent: tells the watching clients that the item in the slot broke. */
    public void m_21166_(EquipmentSlot slot) {
        LogUtils.getLogger().info("[client] {} sees the item in {} break", m_6302_(), slot.m_20751_());
    }

    /** getItemInHand. */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(slotOf(hand));
    }

    /** setItemInHand. */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(slotOf(hand), stack);
    }

    /** broadcastBreakEvent for a hand. */
    public void m_21190_(InteractionHand hand) {
        m_21166_(slotOf(hand));
    }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }
}
