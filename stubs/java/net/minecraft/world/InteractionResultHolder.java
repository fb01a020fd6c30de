// Stand-in for Minecraft's interaction result with the object it concerns.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {
    /** getResult. */
    public InteractionResult m_19089_() {
        return result;
    }
}
