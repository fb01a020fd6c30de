// Stand-in for Forge's mod config: a spec, its owner and its file name.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;

    public ModConfig(ForgeConfigSpec spec, String modId, String fileName) {
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
