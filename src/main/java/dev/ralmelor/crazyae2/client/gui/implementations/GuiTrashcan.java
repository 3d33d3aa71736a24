package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;

import dev.ralmelor.crazyae2.common.containers.implementations.ContainerTrashcan;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Screen of a trash can; the style doc places its filter slots. */
public class GuiTrashcan extends GuiCrazyUpgradeable<ContainerTrashcan> {

    /**
     * Adds nothing beyond the upgrade panel and toolbox of its parent.
     */
    public GuiTrashcan(ContainerTrashcan menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }
}
