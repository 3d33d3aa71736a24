/*
 * Defines the common config: energy cell capacities, solar panel output and storage, trashcan
 * operations and quantum CPU batching. The static initializer runs configure(CommonConfig::new)
 * once, which yields both the spec and the holder whose values the mod reads. register then ties
 * the spec to its own file name. Keys sit under four sections, so a full path looks like
 * solarPanels.basicSolarPanelCapacity.
 */
package dev.ralmelor.crazyae2.core.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class CrazyAEConfig {

    /**
     * File name used instead of the default, so renaming it makes Forge look for a new file.
     */
    public static final String CONFIG_FILENAME = "crazyae2-common-config.toml";
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    static {
        // configure passes the builder to the CommonConfig constructor and then builds the spec.
        // The left side holds the values, the right side holds the spec.
        final Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(CommonConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    /**
     * Called once from the mod constructor; the values in COMMON are readable only after Forge has
     * loaded this spec.
     */
    public static void register(ModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, COMMON_SPEC, CONFIG_FILENAME);
    }

    public static class CommonConfig {

        public final DoubleValue improvedEnergyCellCapacity;
        public final DoubleValue advancedEnergyCellCapacity;
        public final DoubleValue perfectEnergyCellCapacity;
        public final DoubleValue quantumEnergyCellCapacity;

        public final DoubleValue basicSolarPanelGenPerTick;
        public final DoubleValue basicSolarPanelGenPerTickNight;
        public final DoubleValue basicSolarPanelCapacity;
        public final DoubleValue improvedSolarPanelGenPerTick;
        public final DoubleValue improvedSolarPanelGenPerTickNight;
        public final DoubleValue improvedSolarPanelCapacity;
        public final DoubleValue advancedSolarPanelGenPerTick;
        public final DoubleValue advancedSolarPanelGenPerTickNight;
        public final DoubleValue advancedSolarPanelCapacity;
        public final DoubleValue perfectSolarPanelGenPerTick;
        public final DoubleValue perfectSolarPanelGenPerTickNight;
        public final DoubleValue perfectSolarPanelCapacity;
        public final DoubleValue quantumSolarPanelGenPerTick;
        public final DoubleValue quantumSolarPanelGenPerTickNight;
        public final DoubleValue quantumSolarPanelCapacity;

        /**
         * At least 1, so trashcans always get a positive base.
         */
        public final IntValue trashcanBaseOperations;

        public final BooleanValue quantumCpuBatchToPatternProviders;
        /**
         * At least 1. It is paired with the flag above, which turns batching to pattern providers
         * on or off.
         */
        public final IntValue quantumCpuMaxBatchPerProvider;

        public CommonConfig(final ForgeConfigSpec.Builder builder) {

            // Every push is matched by a pop; a missing pop would nest all later keys under this
            // section.
            builder.comment("Energy cells").push("energyCells");
            // Each tier holds 8 times the one before: 12.8M, 102.4M, 819.2M, 6553.6M. The minimum
            // of 1 keeps every capacity positive.
            improvedEnergyCellCapacity = define(builder, "improvedEnergyCellCapacity", 12_800_000d, 1);
            advancedEnergyCellCapacity = define(builder, "advancedEnergyCellCapacity", 102_400_000d, 1);
            perfectEnergyCellCapacity = define(builder, "perfectEnergyCellCapacity", 819_200_000d, 1);
            quantumEnergyCellCapacity = define(builder, "quantumEnergyCellCapacity", 6_553_600_000d, 1);
            builder.pop();

            builder.comment("Solar panels: AE generated per tick by day and by night, and stored AE").push("solarPanels");
            // Generation may be 0, but capacities may not. Each tier makes 4 times the one below
            // (8, 32, 128, 512, 2048 by day), and night output is an eighth of day output at every
            // tier.
            basicSolarPanelGenPerTick = define(builder, "basicSolarPanelGenPerTick", 8d, 0);
            basicSolarPanelGenPerTickNight = define(builder, "basicSolarPanelGenPerTickNight", 1d, 0);
            // Capacity also grows fourfold per tier: 16K, 64K, 256K, 1,024K, 4,096K.
            basicSolarPanelCapacity = define(builder, "basicSolarPanelCapacity", 16_000d, 1);
            improvedSolarPanelGenPerTick = define(builder, "improvedSolarPanelGenPerTick", 32d, 0);
            improvedSolarPanelGenPerTickNight = define(builder, "improvedSolarPanelGenPerTickNight", 4d, 0);
            improvedSolarPanelCapacity = define(builder, "improvedSolarPanelCapacity", 64_000d, 1);
            advancedSolarPanelGenPerTick = define(builder, "advancedSolarPanelGenPerTick", 128d, 0);
            advancedSolarPanelGenPerTickNight = define(builder, "advancedSolarPanelGenPerTickNight", 16d, 0);
            advancedSolarPanelCapacity = define(builder, "advancedSolarPanelCapacity", 256_000d, 1);
            perfectSolarPanelGenPerTick = define(builder, "perfectSolarPanelGenPerTick", 512d, 0);
            perfectSolarPanelGenPerTickNight = define(builder, "perfectSolarPanelGenPerTickNight", 64d, 0);
            perfectSolarPanelCapacity = define(builder, "perfectSolarPanelCapacity", 1_024_000d, 1);
            quantumSolarPanelGenPerTick = define(builder, "quantumSolarPanelGenPerTick", 2048d, 0);
            quantumSolarPanelGenPerTickNight = define(builder, "quantumSolarPanelGenPerTickNight", 256d, 0);
            quantumSolarPanelCapacity = define(builder, "quantumSolarPanelCapacity", 4_096_000d, 1);
            builder.pop();

            builder.comment("Trashcans").push("trashcans");
            // The bound runs from 1 to Integer.MAX_VALUE; Forge treats a loaded value outside it
            // as invalid.
            trashcanBaseOperations = builder.defineInRange("trashcanBaseOperations", 8, 1, Integer.MAX_VALUE);
            builder.pop();

            builder.comment("Quantum CPU").push("quantumCpu");
            quantumCpuBatchToPatternProviders = builder.define("quantumCpuBatchToPatternProviders", true);
            quantumCpuMaxBatchPerProvider = builder.defineInRange("quantumCpuMaxBatchPerProvider", 64, 1, Integer.MAX_VALUE);
            builder.pop();
        }

        /**
         * Every double key shares the upper bound Double.MAX_VALUE, so only the minimum passed in
         * limits it.
         */
        private static DoubleValue define(ForgeConfigSpec.Builder builder, String name, double value, double min) {
            return builder.defineInRange(name, value, min, Double.MAX_VALUE);
        }
    }
}
