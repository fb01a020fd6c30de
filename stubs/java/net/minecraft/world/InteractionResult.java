// Stand-in for Minecraft's interaction results.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** consumesAction: the action happened. */
    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }
}
