/*
 * Builds translation keys under "gui.tooltip.crazyae." for tooltips, the same prefix
 * CrazyAEGuiTooltip uses, so suffixes in the two enums must not clash. Components come plain, with
 * format arguments, or with a trailing space for joining to text that follows.
 */
package dev.ralmelor.crazyae2.common.i18n;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Tooltip texts, keyed under "gui.tooltip.crazyae.". */
public enum CrazyAETooltip {
    REQUIRE_AE_PER_TICK("require_ae_per_tick"),
    REQUIRE_AE_PER_JOB("require_ae_per_job"),
    REQUIRE_CHANNEL("require_channel"),
    AUTO_PICKUP("auto_pickup"),
    AUTO_PICKUP_HOW_TO_ENABLE("auto_pickup_how_to_enable"),
    AUTO_PICKUP_TIP("auto_pickup_tip"),
    ENABLED_LOWERCASE("enabled_lowercase"),
    DISABLED_LOWERCASE("disabled_lowercase");

    private final String key;

    CrazyAETooltip(String key) {
        this.key = "gui.tooltip.crazyae." + key;
    }

    public MutableComponent getComponent() {
        return Component.m_237115_(key);
    }

    public MutableComponent getComponentWithArgs(Object... args) {
        return Component.m_237110_(key, args);
    }

    /**
     * The space is appended to a new component, so the enum's key and other callers are
     * unaffected.
     */
    public MutableComponent getComponentWithSpaceAtEnd() {
        return getComponent().m_130946_(" ");
    }
}
