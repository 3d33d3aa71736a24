/*
 * Gives each solar panel tier its daytime and nighttime generation per tick and its capacity, read
 * from the common config. Each constant stores suppliers that name config fields instead of the
 * values themselves, so building the enum never touches CrazyAEConfig.COMMON. Every getter
 * resolves the supplier and then reads the DoubleValue on each call, so no value is cached and
 * callers see whatever the config holds at that moment.
 */
package dev.ralmelor.crazyae2.common.enums;

import dev.ralmelor.crazyae2.core.config.CrazyAEConfig;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;

public enum SolarPanelTier {
    BASIC(
            () -> CrazyAEConfig.COMMON.basicSolarPanelGenPerTick,
            () -> CrazyAEConfig.COMMON.basicSolarPanelGenPerTickNight,
            () -> CrazyAEConfig.COMMON.basicSolarPanelCapacity
    ),
    IMPROVED(
            () -> CrazyAEConfig.COMMON.improvedSolarPanelGenPerTick,
            () -> CrazyAEConfig.COMMON.improvedSolarPanelGenPerTickNight,
            () -> CrazyAEConfig.COMMON.improvedSolarPanelCapacity
    ),
    ADVANCED(
            () -> CrazyAEConfig.COMMON.advancedSolarPanelGenPerTick,
            () -> CrazyAEConfig.COMMON.advancedSolarPanelGenPerTickNight,
            () -> CrazyAEConfig.COMMON.advancedSolarPanelCapacity
    ),
    PERFECT(
            () -> CrazyAEConfig.COMMON.perfectSolarPanelGenPerTick,
            () -> CrazyAEConfig.COMMON.perfectSolarPanelGenPerTickNight,
            () -> CrazyAEConfig.COMMON.perfectSolarPanelCapacity
    ),
    QUANTUM(
            () -> CrazyAEConfig.COMMON.quantumSolarPanelGenPerTick,
            () -> CrazyAEConfig.COMMON.quantumSolarPanelGenPerTickNight,
            () -> CrazyAEConfig.COMMON.quantumSolarPanelCapacity
    );

    /**
     * The lambdas are evaluated only inside the getters, so COMMON and its fields must be set
     * before the first getter call or a NullPointerException follows.
     */
    private final Supplier<ForgeConfigSpec.DoubleValue> day;
    private final Supplier<ForgeConfigSpec.DoubleValue> night;
    private final Supplier<ForgeConfigSpec.DoubleValue> capacity;

    SolarPanelTier(Supplier<ForgeConfigSpec.DoubleValue> day,
                   Supplier<ForgeConfigSpec.DoubleValue> night,
                   Supplier<ForgeConfigSpec.DoubleValue> capacity) {
        this.day = day;
        this.night = night;
        this.capacity = capacity;
    }

    public double getGenPerTickDay() {
        return this.day.get().get();
    }

    public double getGenPerTickNight() {
        return this.night.get().get();
    }

    public double getCapacity() {
        return this.capacity.get().get();
    }
}
