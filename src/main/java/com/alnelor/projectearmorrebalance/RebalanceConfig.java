/*
 * Declares the config settings for armor protection, armor durability, tool durability and debug
 * logging as one Forge config spec, and exposes each setting through a static getter. The static
 * initializer builds the spec and the Values holder in a single pass, so every getter reads a live
 * ForgeConfigSpec value whose key, default and range are fixed in the Values constructor. The
 * shown callers call these getters on every event rather than keeping copies, so they see whatever
 * value is loaded at the time of each call.
 */
package com.alnelor.projectearmorrebalance;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class RebalanceConfig {
    /**
     * The built spec, public so it can be handed to Forge for registration; it defines the file
     * layout, defaults and ranges.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Holder for the value handles; private, so other code reads settings only through the typed
     * getters below.
     */
    private static final Values VALUES;

    static {
        // configure passes a fresh builder to Values::new, then builds the spec from everything
        // defined during that call. The handles in VALUES are therefore the same objects the spec
        // loads into, which is why both halves must come from this one pair.
        Pair<Values, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder()
                .configure(Values::new);
        VALUES = pair.getLeft();
        SPEC = pair.getRight();
    }

    private RebalanceConfig() {
    }

    /**
     * Each getter calls get() on its handle at call time and returns the currently loaded value;
     * Forge throws if a value is read before its config has been loaded.
     */
    public static double darkMatterReduction() { return VALUES.darkMatterReduction.get(); }
    public static double redMatterReduction() { return VALUES.redMatterReduction.get(); }
    public static double gemReduction() { return VALUES.gemReduction.get(); }
    public static double absorptionCapMultiplier() { return VALUES.absorptionCapMultiplier.get(); }
    public static double darkMatterAbsorptionMultiplier() { return VALUES.darkMatterAbsorptionMultiplier.get(); }
    public static double redMatterAbsorptionMultiplier() { return VALUES.redMatterAbsorptionMultiplier.get(); }
    public static double gemAbsorptionMultiplier() { return VALUES.gemAbsorptionMultiplier.get(); }
    public static boolean respectBypassesArmor() { return VALUES.respectBypassesArmor.get(); }

    public static boolean durabilityEnabled() { return VALUES.durabilityEnabled.get(); }
    public static int darkMatterDurability() { return VALUES.darkMatterDurability.get(); }
    public static int redMatterDurability() { return VALUES.redMatterDurability.get(); }
    public static int gemDurability() { return VALUES.gemDurability.get(); }
    public static int minimumWearPerHit() { return VALUES.minimumWearPerHit.get(); }
    public static double wearDivisor() { return VALUES.wearDivisor.get(); }
    public static boolean bypassDamageCausesWear() { return VALUES.bypassDamageCausesWear.get(); }
    public static boolean damageCreativePlayers() { return VALUES.damageCreativePlayers.get(); }
    public static boolean showDurabilityTooltip() { return VALUES.showDurabilityTooltip.get(); }

    /**
     * toolsEnabled is checked first by both ToolDurabilityData.apply and SpecialAbilityCost.apply,
     * so turning it off stops all tool wear and the hunger cost.
     */
    public static boolean toolsEnabled() { return VALUES.toolsEnabled.get(); }
    public static int darkMatterToolDurability() { return VALUES.darkMatterToolDurability.get(); }
    public static int redMatterToolDurability() { return VALUES.redMatterToolDurability.get(); }
    public static int katarDurability() { return VALUES.katarDurability.get(); }
    public static int morningStarDurability() { return VALUES.morningStarDurability.get(); }
    public static int attackWear() { return VALUES.attackWear.get(); }
    public static int blockBreakWear() { return VALUES.blockBreakWear.get(); }
    public static int rightClickActionWear() { return VALUES.rightClickActionWear.get(); }
    public static int specialCombatAbilityWear() { return VALUES.specialCombatAbilityWear.get(); }
    public static int specialCombatHungerCost() { return VALUES.specialCombatHungerCost.get(); }
    public static boolean damageToolsInCreative() { return VALUES.damageToolsInCreative.get(); }
    public static boolean showToolDurabilityTooltip() { return VALUES.showToolDurabilityTooltip.get(); }

    /**
     * debugLogging gates the rate-limited messages in ToolDurabilityData.debug, and logToolBreaks
     * gates the message logged when a tool is removed.
     */
    public static boolean debugLogging() { return VALUES.debugLogging.get(); }
    public static boolean logArmorBreaks() { return VALUES.logArmorBreaks.get(); }
    public static boolean logToolBreaks() { return VALUES.logToolBreaks.get(); }

    /**
     * Value handles, package-private and final, each assigned exactly once while the spec is being
     * built.
     */
    public static final class Values {
        final ForgeConfigSpec.DoubleValue darkMatterReduction;
        final ForgeConfigSpec.DoubleValue redMatterReduction;
        final ForgeConfigSpec.DoubleValue gemReduction;
        final ForgeConfigSpec.DoubleValue absorptionCapMultiplier;
        final ForgeConfigSpec.DoubleValue darkMatterAbsorptionMultiplier;
        final ForgeConfigSpec.DoubleValue redMatterAbsorptionMultiplier;
        final ForgeConfigSpec.DoubleValue gemAbsorptionMultiplier;
        final ForgeConfigSpec.BooleanValue respectBypassesArmor;

        final ForgeConfigSpec.BooleanValue durabilityEnabled;
        final ForgeConfigSpec.IntValue darkMatterDurability;
        final ForgeConfigSpec.IntValue redMatterDurability;
        final ForgeConfigSpec.IntValue gemDurability;
        final ForgeConfigSpec.IntValue minimumWearPerHit;
        final ForgeConfigSpec.DoubleValue wearDivisor;
        final ForgeConfigSpec.BooleanValue bypassDamageCausesWear;
        final ForgeConfigSpec.BooleanValue damageCreativePlayers;
        final ForgeConfigSpec.BooleanValue showDurabilityTooltip;

        final ForgeConfigSpec.BooleanValue toolsEnabled;
        final ForgeConfigSpec.IntValue darkMatterToolDurability;
        final ForgeConfigSpec.IntValue redMatterToolDurability;
        final ForgeConfigSpec.IntValue katarDurability;
        final ForgeConfigSpec.IntValue morningStarDurability;
        final ForgeConfigSpec.IntValue attackWear;
        final ForgeConfigSpec.IntValue blockBreakWear;
        final ForgeConfigSpec.IntValue rightClickActionWear;
        final ForgeConfigSpec.IntValue specialCombatAbilityWear;
        final ForgeConfigSpec.IntValue specialCombatHungerCost;
        final ForgeConfigSpec.BooleanValue damageToolsInCreative;
        final ForgeConfigSpec.BooleanValue showToolDurabilityTooltip;

        final ForgeConfigSpec.BooleanValue debugLogging;
        final ForgeConfigSpec.BooleanValue logArmorBreaks;
        final ForgeConfigSpec.BooleanValue logToolBreaks;

        /**
         * The order of push, define and pop sets the file layout: each push opens a section, every
         * define before the matching pop goes into it, and a comment call applies only to the next
         * define. Keys are relative to the open section, so protection.darkMatterReduction and
         * tools.enabled are full paths.
         */
        Values(ForgeConfigSpec.Builder b) {
            b.push("protection");
            // Reductions are fractions with an upper bound of 0.95, so no stored reduction can
            // reach 1.0; the defaults step up by tier, 0.20, 0.40 and 0.60.
            darkMatterReduction = b.comment("Special full-set reduction for Dark Matter armor.")
                    .defineInRange("darkMatterReduction", 0.20D, 0.0D, 0.95D);
            redMatterReduction = b.comment("Special full-set reduction for Red Matter armor.")
                    .defineInRange("redMatterReduction", 0.40D, 0.0D, 0.95D);
            gemReduction = b.comment("Special full-set reduction for Gem armor.")
                    .defineInRange("gemReduction", 0.60D, 0.0D, 0.95D);
            // Defaults to 0.0. Going by the comments here, each per-tier multiplier below is
            // multiplied by it, e.g. 0.5 × 1.0 = 0.5 for a tier left at 1.0, while the 0.0 default
            // gives a product of 0 for every tier.
            absorptionCapMultiplier = b.comment("Legacy/global weak-hit absorption scale. Existing configs keep this value.")
                    .defineInRange("absorptionCapMultiplier", 0.0D, 0.0D, 1.0D);
            darkMatterAbsorptionMultiplier = b.comment("Per-tier scale multiplied by absorptionCapMultiplier. 0 disables Dark Matter weak-hit absorption.")
                    .defineInRange("darkMatterAbsorptionMultiplier", 1.0D, 0.0D, 1.0D);
            redMatterAbsorptionMultiplier = b.comment("Per-tier scale multiplied by absorptionCapMultiplier. 0 disables Red Matter weak-hit absorption.")
                    .defineInRange("redMatterAbsorptionMultiplier", 1.0D, 0.0D, 1.0D);
            gemAbsorptionMultiplier = b.comment("Per-tier scale multiplied by absorptionCapMultiplier. 0 disables Gem weak-hit absorption.")
                    .defineInRange("gemAbsorptionMultiplier", 1.0D, 0.0D, 1.0D);
            respectBypassesArmor = b.comment("If true, minecraft:bypasses_armor receives no ProjectE special reduction.")
                    .define("respectBypassesArmor", true);
            b.pop();

            b.push("durability");
            // Stored as durability.enabled; the tools section defines its own separate enabled
            // key.
            durabilityEnabled = b.define("enabled", true);
            // Armor maxima have a floor of 1, so a maximum of zero cannot be configured.
            darkMatterDurability = b.defineInRange("darkMatterDurability", 1200, 1, 10_000_000);
            redMatterDurability = b.defineInRange("redMatterDurability", 2400, 1, 10_000_000);
            gemDurability = b.defineInRange("gemDurability", 4000, 1, 10_000_000);
            // Unlike the maxima, the minimum wear may be 0.
            minimumWearPerHit = b.defineInRange("minimumWearPerHit", 1, 0, 100_000);
            // The lower bound sits just above zero, so the divisor can never be 0. By the formula
            // in its comment, 20 damage with the default 8.0 gives floor(2.5) = 2 wear, while 5
            // damage gives floor(0.625) = 0, which is raised to the default minimum of 1.
            wearDivisor = b.comment("Wear is max(minimumWearPerHit, floor(incoming damage / wearDivisor)).")
                    .defineInRange("wearDivisor", 8.0D, 0.000001D, 1_000_000.0D);
            bypassDamageCausesWear = b.define("bypassDamageCausesWear", false);
            damageCreativePlayers = b.define("damageCreativePlayers", false);
            showDurabilityTooltip = b.define("showDurabilityTooltip", true);
            b.pop();

            b.push("tools");
            toolsEnabled = b.comment("Enables NBT-backed durability for ProjectE Dark Matter and Red Matter tools.")
                    .define("enabled", true);
            // Tool maxima also have a floor of 1; the Katar and Morning Star get their own
            // entries.
            darkMatterToolDurability = b.defineInRange("darkMatterToolDurability", 1600, 1, 10_000_000);
            redMatterToolDurability = b.defineInRange("redMatterToolDurability", 3200, 1, 10_000_000);
            katarDurability = b.defineInRange("katarDurability", 4800, 1, 10_000_000);
            morningStarDurability = b.defineInRange("morningStarDurability", 4800, 1, 10_000_000);
            // Setting any of these wear amounts to 0 turns that source off, because
            // ToolDurabilityData.apply returns false for amounts at or below zero.
            attackWear = b.comment("Wear for one player attack attempt with a ProjectE tool.")
                    .defineInRange("attackWear", 1, 0, 100_000);
            blockBreakWear = b.comment("Wear for one successfully accepted block break.")
                    .defineInRange("blockBreakWear", 1, 0, 100_000);
            rightClickActionWear = b.comment("Wear for a ProjectE tool right-click action that reports success.")
                    .defineInRange("rightClickActionWear", 1, 0, 100_000);
            specialCombatAbilityWear = b.comment("Extra wear when Katar or a ProjectE sword combat special succeeds.")
                    .defineInRange("specialCombatAbilityWear", 25, 0, 100_000);
            // Capped at 20; SpecialAbilityCost subtracts it with a floor of 0, and a value of 0
            // skips the hunger step entirely.
            specialCombatHungerCost = b.comment("Whole hunger points removed when Katar or sword combat special succeeds.")
                    .defineInRange("specialCombatHungerCost", 2, 0, 20);
            // Stored as tools.damageCreativePlayers, separate from
            // durability.damageCreativePlayers; the getter for this key is damageToolsInCreative.
            damageToolsInCreative = b.define("damageCreativePlayers", false);
            // Stored as tools.showDurabilityTooltip, separate from the durability section's key of
            // the same name.
            showToolDurabilityTooltip = b.comment("Tools keep ProjectE's charge bar; custom durability is shown in their tooltip.")
                    .define("showDurabilityTooltip", true);
            b.pop();

            b.push("debug");
            // When on, ToolDurabilityData.debug lets through at most one message per 100 ms.
            debugLogging = b.comment("Rate-limited combat/tool diagnostic logging.").define("debugLogging", false);
            logArmorBreaks = b.define("logArmorBreaks", true);
            logToolBreaks = b.define("logToolBreaks", true);
            b.pop();
        }
    }
}
