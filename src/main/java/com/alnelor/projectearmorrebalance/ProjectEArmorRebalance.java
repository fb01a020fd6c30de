/*
 * Entry point for the mod. The constructor registers the common config file, adds setup and
 * config-reload listeners on the mod bus, and registers the armor-wear, tool-wear and login
 * handlers on the game event bus. Common setup enqueues network registration and logs the ProjectE
 * version together with the active reduction, absorption-cap and durability values. When this
 * mod's config reloads, NetworkHandler.syncAllPlayers is called.
 */
package com.alnelor.projectearmorrebalance;

import com.alnelor.projectearmorrebalance.network.NetworkHandler;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Entry point and coordinator for all supported server-side rebalance behavior.
 */
@Mod(ProjectEArmorRebalance.MOD_ID)
public final class ProjectEArmorRebalance {
    public static final String MOD_ID = "projectearmorrebalance";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ProjectEArmorRebalance() {
        // Registered in the constructor so the spec exists before common setup reads values from
        // it for the startup log.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RebalanceConfig.SPEC, "projectearmorrebalance-common.toml");

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::commonSetup);
        modBus.addListener(this::configReloaded);

        // Each handler is registered as a class, so only its static @SubscribeEvent methods are
        // subscribed.
        MinecraftForge.EVENT_BUS.register(ArmorWearHandler.class);
        MinecraftForge.EVENT_BUS.register(ToolWearHandler.class);
        MinecraftForge.EVENT_BUS.register(NetworkHandler.LoginEvents.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Network registration goes through enqueueWork, which runs it on the main thread after
        // parallel setup rather than on a setup worker thread.
        event.enqueueWork(NetworkHandler::register);
        // Reports "missing" if no mod with the id projecte is loaded.
        String projectEVersion = ModList.get().getModContainerById("projecte")
            .map(c -> c.getModInfo().getVersion().toString()).orElse("missing");
        LOGGER.info(
            "ProjectE Armor Rebalance 1.1.1 started with ProjectE {}. "
                + "Reduction DM/RM/Gem={}/{}/{}, cap global*tier={}:({}/{}/{}), armor durability={}/{}/{}, "
                + "tool durability DM/RM/Katar/MorningStar={}/{}/{}/{}.",
            projectEVersion, RebalanceConfig.darkMatterReduction(),
            RebalanceConfig.redMatterReduction(),
            RebalanceConfig.gemReduction(),
            RebalanceConfig.absorptionCapMultiplier(),
            RebalanceConfig.darkMatterAbsorptionMultiplier(),
            RebalanceConfig.redMatterAbsorptionMultiplier(),
            RebalanceConfig.gemAbsorptionMultiplier(),
            RebalanceConfig.darkMatterDurability(),
            RebalanceConfig.redMatterDurability(),
            RebalanceConfig.gemDurability(),
            RebalanceConfig.darkMatterToolDurability(),
            RebalanceConfig.redMatterToolDurability(),
            RebalanceConfig.katarDurability(), RebalanceConfig.morningStarDurability());
    }

    private void configReloaded(ModConfigEvent.Reloading event) {
        // The reload event fires for every mod's config, so only this mod's id triggers the
        // resync.
        if (event.getConfig().getModId().equals(MOD_ID)) {
            LOGGER.info("ProjectE Armor Rebalance config reloaded; a full restart is still recommended for guaranteed consistency.");
            NetworkHandler.syncAllPlayers();
        }
    }
}
