// Stand-in for Forge's mod loading context: the mod being constructed, and its config registration.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private volatile ModContainer activeContainer;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    public void setActiveContainer(ModContainer container) {
        activeContainer = container;
    }

    /** The loader reads or writes config/fileName under the game directory once the mod is constructed. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        activeContainer.addConfig(new ModConfig(spec, activeContainer.getModId(), fileName));
    }
}
