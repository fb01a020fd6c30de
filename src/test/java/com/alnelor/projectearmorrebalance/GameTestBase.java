/*
 * Shared setup for the mod's tests. The static initializer runs once per test JVM: it writes a
 * config with one valid edit (darkMatterDurability 50) and two invalid values, loads the game from
 * the folder above config, announces the shared SERVER as starting, and snapshots every spec
 * value. After each test, restoreConfig writes that snapshot back and recomputes the client state,
 * so tests may call set freely.
 */
package com.alnelor.projectearmorrebalance;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import moze_intel.projecte.StandInItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.AfterEach;

/**
 * Loads the mod once per test JVM, as the game does, from a config with edited values, and puts
 * the loaded values back after each test.
 */
abstract class GameTestBase {
    /**
     * The game directory is two levels up from this file, so the file must sit in its config
     * folder.
     */
    static final Path CONFIG = Path.of("target/test-game/config/projectearmorrebalance-common.toml");
    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Holds the values as loaded, after the invalid ones were corrected to their defaults, so a
     * restore never brings back the bad file values.
     */
    private static final Map<String, Object> LOADED = new HashMap<>();

    static {
        try {
            Files.createDirectories(CONFIG.getParent());
            // The file is rewritten fresh each JVM, so whatever an earlier run saved is discarded.
            Files.writeString(CONFIG, "[protection]\ngemReduction = 2.0\n[durability]\ndarkMatterDurability = 50\nwearDivisor = -3\n");
            GameLoader.load(CONFIG.getParent().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLifecycleHooks.handleServerAboutToStart(SERVER);
        RebalanceConfig.SPEC.getValues().forEach((path, value) -> LOADED.put(path, value.get()));
    }

    @AfterEach
    void restoreConfig() {
        LOADED.forEach(GameTestBase::set);
        // Without this step, a test that applied edited values to the client state would leak them
        // into the tooltips and bars of later tests.
        ClientConfigState.apply(ClientConfigState.fromServerConfig());
    }

    /**
     * The value must match the key's type; a path not in the spec gets null from the map and fails
     * with a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static void set(String path, Object value) {
        ((ForgeConfigSpec.ConfigValue<Object>) RebalanceConfig.SPEC.getValues().get(path)).set(value);
    }

    static ItemStack stack(String projecteId) {
        return new ItemStack(StandInItems.get(projecteId));
    }

    /**
     * Each call makes a new player that is not logged in, so no config sync is sent for it.
     */
    static ServerPlayer player() {
        return new ServerPlayer(SERVER, "Tester");
    }

    /** Posts a hurt event as the game does and returns the amount left after every listener. */
    static float hurt(LivingEntity entity, float amount, boolean bypassesArmor) {
        // A source with the DamageTypeTags.f_268490_ tag stands for armor-bypassing damage, as
        // ArmorTest uses it; otherwise the hit is an ordinary mob attack.
        DamageSource source = bypassesArmor ? DamageSource.of("minecraft:starve", DamageTypeTags.f_268490_)
            : DamageSource.of("minecraft:mob_attack");
        LivingHurtEvent event = new LivingHurtEvent(entity, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }
}
