/*
 * Screen for ContainerImprovedMAC that adds nothing of its own; everything it shows comes from
 * GuiCrazyUpgradeable, the container and the screen style passed in.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;

import dev.ralmelor.crazyae2.common.containers.implementations.ContainerImprovedMAC;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiImprovedMAC extends GuiCrazyUpgradeable<ContainerImprovedMAC> {

    public GuiImprovedMAC(ContainerImprovedMAC menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }
}
