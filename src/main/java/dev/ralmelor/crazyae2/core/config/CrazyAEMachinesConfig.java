/*
 * Declares the common-side tuning values for the improved molecular assembler: a maximum queue
 * size, and crafts-per-tick counts for zero through five upgrades. The static block builds the
 * spec and the value holder together. register hands the spec to Forge as a COMMON config stored
 * under CONFIG_FILENAME.
 */
package dev.ralmelor.crazyae2.core.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "crazyae", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrazyAEMachinesConfig {

    public static final String CONFIG_FILENAME = "crazyae2-machines-config.toml";
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    static {
        // configure calls the CommonConfig constructor on a new builder and returns the finished
        // spec, paired with the instance whose IntValue handles are read elsewhere.
        final Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(CommonConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    /**
     * Call this with the mod's loading context during mod loading. The spec is only tied to
     * crazyae2-machines-config.toml through this registration.
     */
    public static void register(ModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON,COMMON_SPEC,CONFIG_FILENAME);
    }

    public static class CommonConfig {

        public final IntValue improvedMolecularAssemblerMaxQueueSize;
        public final IntValue improvedMolecularAssemblerCraftsPerTickWithoutUpgrades;
        public final IntValue improvedMolecularAssemblerCraftsPerTickWith1Upgrade;
        public final IntValue improvedMolecularAssemblerCraftsPerTickWith2Upgrades;
        public final IntValue improvedMolecularAssemblerCraftsPerTickWith3Upgrades;
        public final IntValue improvedMolecularAssemblerCraftsPerTickWith4Upgrades;
        public final IntValue improvedMolecularAssemblerCraftsPerTickWith5Upgrades;

        public CommonConfig(final ForgeConfigSpec.Builder builder) {

            // Every key sits under a config section, and the pop at the end of the constructor
            // balances this push.
            builder.comment("Config").push("config");

            // The queue size defaults to 256 and may be any positive int. Zero or a negative value
            // is out of range.
            improvedMolecularAssemblerMaxQueueSize = builder.defineInRange("improvedMolecularAssemblerMaxQueueSize", 256, 1, Integer.MAX_VALUE);

            // Crafts per tick rise with the upgrade count. The defaults 8, 16, 32 and 64 double at
            // each step, then 96 and 128 add 32 each. Every tier has a floor of 1 and reaches up
            // to Integer.MAX_VALUE, and nothing here keeps the tiers in rising order if a user
            // edits them.
            improvedMolecularAssemblerCraftsPerTickWithoutUpgrades = builder.defineInRange("improvedMolecularAssemblerCraftsPerTickWithoutUpgrades", 8, 1, Integer.MAX_VALUE);
            improvedMolecularAssemblerCraftsPerTickWith1Upgrade = builder.defineInRange("improvedMolecularAssemblerCraftsPerTickWith1Upgrade", 16, 1, Integer.MAX_VALUE);
            improvedMolecularAssemblerCraftsPerTickWith2Upgrades = builder.defineInRange("improvedMolecularAssemblerCraftsPerTickWith2Upgrades", 32, 1, Integer.MAX_VALUE);
            improvedMolecularAssemblerCraftsPerTickWith3Upgrades = builder.defineInRange("improvedMolecularAssemblerCraftsPerTickWith3Upgrades", 64, 1, Integer.MAX_VALUE);
            improvedMolecularAssemblerCraftsPerTickWith4Upgrades = builder.defineInRange("improvedMolecularAssemblerCraftsPerTickWith4Upgrades", 96, 1, Integer.MAX_VALUE);
            improvedMolecularAssemblerCraftsPerTickWith5Upgrades = builder.defineInRange("improvedMolecularAssemblerCraftsPerTickWith5Upgrades", 128, 1, Integer.MAX_VALUE);

            builder.pop();
        }
    }

}
