/*
 * Turns each tooltip constant into the key "gui.tooltip.crazyae." plus its suffix, so
 * CONFIG_AMOUNT_SCROLL reads "gui.tooltip.crazyae.config_amount_scroll". Each call returns a fresh
 * translatable component for that key.
 */
package dev.ralmelor.crazyae2.common.i18n;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Tooltip lines of the mod's screens, keyed under "gui.tooltip.crazyae.". */
public enum CrazyAEGuiTooltip {
    CONFIG_AMOUNT_SCROLL("config_amount_scroll"),
    CONFIG_AMOUNT_SCROLL_DOUBLE("config_amount_scroll_double"),
    CONFIG_AMOUNT_MIDDLE_CLICK("config_amount_middle_click");

    private final String key;

    CrazyAEGuiTooltip(String key) {
        this.key = "gui.tooltip.crazyae." + key;
    }

    public MutableComponent getComponent() {
        return Component.m_237115_(key);
    }
}
