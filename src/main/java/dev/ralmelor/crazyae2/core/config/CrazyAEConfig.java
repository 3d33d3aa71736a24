package dev.ralmelor.crazyae2.core.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class CrazyAEConfig {

    public static final String CONFIG_FILENAME = "crazyae2-common-config.toml";
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    static {
        final Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(CommonConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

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

        public final IntValue trashcanBaseOperations;

        public final BooleanValue quantumCpuBatchToPatternProviders;
        public final IntValue quantumCpuMaxBatchPerProvider;

        public CommonConfig(final ForgeConfigSpec.Builder builder) {

            builder.comment("Energy cells").push("energyCells");
            improvedEnergyCellCapacity = builder.defineInRange("improvedEnergyCellCapacity", 12_800_000d, 1, Double.MAX_VALUE);
            advancedEnergyCellCapacity = builder.defineInRange("advancedEnergyCellCapacity", 102_400_000d, 1, Double.MAX_VALUE);
            perfectEnergyCellCapacity = builder.defineInRange("perfectEnergyCellCapacity", 819_200_000d, 1, Double.MAX_VALUE);
            quantumEnergyCellCapacity = builder.defineInRange("quantumEnergyCellCapacity", 6_553_600_000d, 1, Double.MAX_VALUE);
            builder.pop();

            builder.comment("Solar panels: AE generated per tick by day and by night, and stored AE").push("solarPanels");
            basicSolarPanelGenPerTick = builder.defineInRange("basicSolarPanelGenPerTick", 8d, 0, Double.MAX_VALUE);
            basicSolarPanelGenPerTickNight = builder.defineInRange("basicSolarPanelGenPerTickNight", 1d, 0, Double.MAX_VALUE);
            basicSolarPanelCapacity = builder.defineInRange("basicSolarPanelCapacity", 16_000d, 1, Double.MAX_VALUE);
            improvedSolarPanelGenPerTick = builder.defineInRange("improvedSolarPanelGenPerTick", 32d, 0, Double.MAX_VALUE);
            improvedSolarPanelGenPerTickNight = builder.defineInRange("improvedSolarPanelGenPerTickNight", 4d, 0, Double.MAX_VALUE);
            improvedSolarPanelCapacity = builder.defineInRange("improvedSolarPanelCapacity", 64_000d, 1, Double.MAX_VALUE);
            advancedSolarPanelGenPerTick = builder.defineInRange("advancedSolarPanelGenPerTick", 128d, 0, Double.MAX_VALUE);
            advancedSolarPanelGenPerTickNight = builder.defineInRange("advancedSolarPanelGenPerTickNight", 16d, 0, Double.MAX_VALUE);
            advancedSolarPanelCapacity = builder.defineInRange("advancedSolarPanelCapacity", 256_000d, 1, Double.MAX_VALUE);
            perfectSolarPanelGenPerTick = builder.defineInRange("perfectSolarPanelGenPerTick", 512d, 0, Double.MAX_VALUE);
            perfectSolarPanelGenPerTickNight = builder.defineInRange("perfectSolarPanelGenPerTickNight", 64d, 0, Double.MAX_VALUE);
            perfectSolarPanelCapacity = builder.defineInRange("perfectSolarPanelCapacity", 1_024_000d, 1, Double.MAX_VALUE);
            quantumSolarPanelGenPerTick = builder.defineInRange("quantumSolarPanelGenPerTick", 2048d, 0, Double.MAX_VALUE);
            quantumSolarPanelGenPerTickNight = builder.defineInRange("quantumSolarPanelGenPerTickNight", 256d, 0, Double.MAX_VALUE);
            quantumSolarPanelCapacity = builder.defineInRange("quantumSolarPanelCapacity", 4_096_000d, 1, Double.MAX_VALUE);
            builder.pop();

            builder.comment("Trashcans").push("trashcans");
            trashcanBaseOperations = builder.defineInRange("trashcanBaseOperations", 8, 1, Integer.MAX_VALUE);
            builder.pop();

            builder.comment("Quantum CPU").push("quantumCpu");
            quantumCpuBatchToPatternProviders = builder.define("quantumCpuBatchToPatternProviders", true);
            quantumCpuMaxBatchPerProvider = builder.defineInRange("quantumCpuMaxBatchPerProvider", 64, 1, Integer.MAX_VALUE);
            builder.pop();
        }
    }
}
