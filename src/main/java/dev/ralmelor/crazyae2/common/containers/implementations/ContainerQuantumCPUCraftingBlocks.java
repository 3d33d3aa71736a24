/*
 * Sub-menu over a quantum CPU that reuses the crafting-units combiner menu. It reports as its
 * sub-menu host the same CPU tile that it passes to the base constructor.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.storage.ISubMenuHost;
import appeng.menu.ISubMenu;

import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public class ContainerQuantumCPUCraftingBlocks extends ContainerCraftingUnitsCombiner implements ISubMenu {
    private final TileQuantumCPU quantumCpu;

    public ContainerQuantumCPUCraftingBlocks(MenuType<ContainerQuantumCPUCraftingBlocks> type, int id,
                                             Inventory ip, TileQuantumCPU host) {
        super(type, id, ip, host);
        this.quantumCpu = host;
    }

    /**
     * Returns the stored tile typed as ISubMenuHost, as the ISubMenu contract needs.
     */
    @Override
    public ISubMenuHost getHost() {
        return quantumCpu;
    }
}
