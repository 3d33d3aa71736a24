/*
 * Maps each screen-text constant to a translation key by prefixing "gui.crazyae." to its suffix.
 * For example, PAGE becomes "gui.crazyae.page". It builds a new translatable component from that
 * key on each getComponent call.
 */
package dev.ralmelor.crazyae2.common.i18n;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Screen texts, keyed under "gui.crazyae.". */
public enum CrazyAEGuiText {
    IMPROVED_MAC_GUI("improved_mac_gui"),
    OPEN_CRAFTING_BLOCK_LIST("open_crafting_block_list"),
    PAGE("page");

    private final String key;

    CrazyAEGuiText(String key) {
        this.key = "gui.crazyae." + key;
    }

    public String getUnlocalizedString() {
        return key;
    }

    public MutableComponent getComponent() {
        return Component.m_237115_(key);
    }
}
