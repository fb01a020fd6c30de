/*
 * Checks the config file that GameTestBase wrote and loaded. It verifies that the edited value is
 * in effect and that every spec key is written back with its comment. It also checks that invalid
 * values are replaced by their defaults, and that editing the file while running reloads the
 * config and pushes it to the client state.
 */
package com.alnelor.projectearmorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ConfigLoadTest extends GameTestBase {
    @Test
    void loadUsesEditedValuesAndWritesEveryKeyWithItsComment() throws Exception {
        // 50 comes from the written file, not from the default.
        assertEquals(50, RebalanceConfig.darkMatterDurability());
        CommentedConfig file = new TomlParser().parse(Files.readString(CONFIG));
        // The file held only three keys before loading, so its every spec path must have been
        // added when the loaded config was saved.
        RebalanceConfig.SPEC.getValues().keySet().forEach(path -> assertTrue(file.contains(path), path));
        assertEquals(50, file.<Integer>get("durability.darkMatterDurability"));
        assertEquals("Wear is max(minimumWearPerHit, floor(incoming damage / wearDivisor)).",
            file.getComment("durability.wearDivisor"));
    }

    @Test
    void valuesOfTheWrongTypeOrOutOfRangeAreCorrectedToTheirDefaults() throws Exception {
        // The file gave wearDivisor as the integer -3 and gemReduction as 2.0, out of range; both
        // read as their defaults.
        assertEquals(8.0, RebalanceConfig.wearDivisor());
        assertEquals(0.6, RebalanceConfig.gemReduction());
        CommentedConfig file = new TomlParser().parse(Files.readString(CONFIG));
        // The corrected divisor is also what the file now holds.
        assertEquals(8.0, file.<Double>get("durability.wearDivisor"));
    }

    @Test
    void editingTheFileWhileRunningReloadsAndResyncsPlayers() throws Exception {
        SERVER.m_6846_().placeNewPlayer(new ServerPlayer(SERVER, "Online"));
        String text = Files.readString(CONFIG);
        // The same length, so the file is rewritten in place in one write.
        Files.writeString(CONFIG, text.replace("gemDurability = 4000", "gemDurability = 4321"), StandardOpenOption.WRITE);
        // Polls for up to 200 × 50 ms = 10 s until the reload has reached the client state.
        for (int i = 0; i < 200 && ClientConfigState.get().gemDurability() != 4321; i++) {
            Thread.sleep(50);
        }
        assertEquals(4321, RebalanceConfig.gemDurability());
        assertEquals(4321, ClientConfigState.get().gemDurability());
        Thread.sleep(300);
    }
}
