// Stand-in for Forge's list of loaded mods.
package net.minecraftforge.fml;

import java.util.List;
import java.util.Optional;

public final class ModList {
    private static ModList instance = new ModList(List.of());
    private final List<ModContainer> mods;

    private ModList(List<ModContainer> mods) {
        this.mods = mods;
    }

    /** Set by the loader once it has found the mods. */
    public static ModList of(List<ModContainer> mods) {
        instance = new ModList(List.copyOf(mods));
        return instance;
    }

    public static ModList get() {
        return instance;
    }

    public List<ModContainer> getMods() {
        return mods;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
    }
}
