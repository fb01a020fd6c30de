/*
 * Holds the durability settings the client uses for display as one immutable Settings record,
 * swapped through a volatile field. Built-in defaults apply until apply replaces them.
 * fromServerConfig snapshots the server's RebalanceConfig into the same record shape that apply
 * accepts.
 */
package com.alnelor.projectearmorrebalance;

/** Durability values synchronized from the authoritative server on supported servers. */
public final class ClientConfigState {
    /**
     * Keeping armor and tool values in one record means a reader gets either the whole old set or
     * the whole new one, never a mix.
     */
    public record Settings(boolean durabilityEnabled, int darkMatterDurability, int redMatterDurability,
        int gemDurability, boolean showArmorTooltip, boolean toolsEnabled, int darkMatterToolDurability,
        int redMatterToolDurability, int katarDurability, int morningStarDurability, boolean showToolTooltip) {
        public int durability(ArmorTier tier) {
            return switch (tier) {
                case DARK_MATTER -> darkMatterDurability;
                case RED_MATTER -> redMatterDurability;
                case GEM -> gemDurability;
            };
        }

        public int toolDurability(ProjectEToolType type) {
            return switch (type) {
                case DARK_MATTER -> darkMatterToolDurability;
                case RED_MATTER -> redMatterToolDurability;
                case KATAR -> katarDurability;
                case MORNING_STAR -> morningStarDurability;
                // NONE has no durability of its own and maps to 0.
                case NONE -> 0;
            };
        }
    }

    /**
     * Volatile so that a Settings object set by apply on one thread is visible to readers on other
     * threads.
     */
    private static volatile Settings current = defaults();

    public static Settings get() {
        return current;
    }

    public static void apply(Settings settings) {
        current = settings;
    }

    public static Settings fromServerConfig() {
        return new Settings(RebalanceConfig.durabilityEnabled(), RebalanceConfig.darkMatterDurability(),
            RebalanceConfig.redMatterDurability(), RebalanceConfig.gemDurability(),
            RebalanceConfig.showDurabilityTooltip(), RebalanceConfig.toolsEnabled(),
            RebalanceConfig.darkMatterToolDurability(), RebalanceConfig.redMatterToolDurability(),
            RebalanceConfig.katarDurability(), RebalanceConfig.morningStarDurability(),
            RebalanceConfig.showToolDurabilityTooltip());
    }

    private static Settings defaults() {
        // Armor defaults are 1200/2400/4000 for dark matter, red matter and gem. Tool defaults are
        // 1600/3200/4800/4800 for dark matter, red matter, katar and morning star. All four
        // boolean toggles default to true.
        return new Settings(true, 1200, 2400, 4000, true,
            true, 1600, 3200, 4800, 4800, true);
    }

    private ClientConfigState() {
    }
}
