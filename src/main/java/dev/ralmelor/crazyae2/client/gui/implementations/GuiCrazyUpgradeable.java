/*
 * Gives menus with upgrade slots AE2's upgrade panel and, when the menu has a toolbox stack, AE2's
 * toolbox panel. Both panels are added once in the constructor, so the toolbox panel depends on
 * the stack present when the screen is built. The upgrade panel's tooltip is built by
 * getCompatibleUpgrades each time it is requested.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import java.util.ArrayList;
import java.util.List;


import appeng.api.upgrades.Upgrades;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.widgets.ToolboxPanel;
import appeng.client.gui.widgets.UpgradesPanel;
import appeng.core.localization.GuiText;
import appeng.menu.SlotSemantics;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerCrazyUpgradeable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Screen of a menu with upgrade cards: the card panel and, with a network tool, the toolbox. */
public class GuiCrazyUpgradeable<C extends ContainerCrazyUpgradeable<?>> extends CrazyAEBaseGui<C> {

    public GuiCrazyUpgradeable(C menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        // The panel gets the menu's UPGRADE slots and a supplier, not a fixed list of lines.
        this.widgets.add("upgrades", new UpgradesPanel(menu.getSlots(SlotSemantics.UPGRADE), this::getCompatibleUpgrades));
        ItemStack toolbox = menu.getToolbox();
        // The toolbox panel is added only if the toolbox stack passes the !m_41619_() check when
        // the screen opens.
        if (!toolbox.m_41619_()) {
            this.widgets.add("toolbox", new ToolboxPanel(style, toolbox.m_41786_()));
        }
    }

    /**
     * A header line, then the lines AE2 lists for the upgradable item of this menu's upgrades.
     */
    protected List<Component> getCompatibleUpgrades() {
        List<Component> lines = new ArrayList<>();
        lines.add(GuiText.CompatibleUpgrades.text());
        lines.addAll(Upgrades.getTooltipLinesForMachine(this.f_97732_.getUpgrades().getUpgradableItem()));
        return lines;
    }
}
