// Stand-in for Minecraft's level: only which side it runs on.
package net.minecraft.world.level;

public class Level {
    /** isClientSide. */
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
