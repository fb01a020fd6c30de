// Stand-in for Minecraft's item stack: an item with an NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    private static final Item AIR = new Item(new Item.Properties());
    /** EMPTY. */
    public static final ItemStack f_41583_ = new ItemStack(AIR);

    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** getItem. */
    public Item m_41720_() {
        return item;
    }

    /** getTagElement: the sub-tag, or null when the stack has none. */
    public CompoundTag m_41737_(String key) {
        return tag == null ? null : tag.getCompoundOrNull(key);
    }

    /** getOrCreateTagElement. */
    public CompoundTag m_41698_(String key) {
        if (tag == null) {
            tag = new CompoundTag();
        }
        CompoundTag element = tag.getCompoundOrNull(key);
        if (element == null) {
            element = new CompoundTag();
            tag.put(key, element);
        }
        return element;
    }

    public boolean isEmpty() {
        return this == f_41583_;
    }
}
