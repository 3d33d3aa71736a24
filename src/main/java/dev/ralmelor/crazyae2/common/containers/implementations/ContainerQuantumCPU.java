/*
 * Menu for a quantum CPU tile that shows the tile's pattern inventory as slots above the player
 * inventory. It can also switch the player to the crafting-blocks menu. That switch is a client
 * action: the client sends it, and the server opens the second menu at this menu's locator.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.menu.locator.MenuLocator;
import appeng.menu.slot.AppEngSlot;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public class ContainerQuantumCPU extends CrazyAEBaseContainer {

    public static final int COLS = 8;

    public static final int ROWS = 8;
    /**
     * Eight columns by eight rows gives 64 slots per page, and sixteen pages make 1024.
     */
    public static final int SLOTS_PER_PAGE = COLS * ROWS;
    public static final int PAGES = 16;
    private final TileQuantumCPU host;
    private static final String ACTION_OPEN_CRAFTING_BLOCKS = "openCraftingBlocks";

    public ContainerQuantumCPU(MenuType<ContainerQuantumCPU> type, int id, Inventory ip,
                               final TileQuantumCPU host) {
        super(type, id, ip, host);

        this.host = host;

        // One slot is added per pattern entry before the player slots, so the pattern slots come
        // first in the menu.
        var patterns = host.getPatternsInv();
        for (int i = 0; i < patterns.size(); ++i) {
            addSlot(new AppEngSlot(patterns, i), CrazySemanticsContainer.QUANTUM_CPU_PATTERNS);
        }

        createPlayerInventorySlots(ip);

        registerClientAction(ACTION_OPEN_CRAFTING_BLOCKS, this::openCraftingBlocks);

    }

    public TileQuantumCPU getQuantumCpu() {
        return host;
    }

    public void openCraftingBlocks() {
        if (this.isClientSide()) {
            this.sendClientAction(ACTION_OPEN_CRAFTING_BLOCKS);
            return;
        }

        // Without a locator the new menu cannot be opened at the same host, so the request is
        // dropped.
        final MenuLocator locator = this.getLocator();
        if (locator != null) {
            ContainerOpener.open(CrazyContainers.QUANTUM_CPU_CRAFTING_BLOCKS.get(), this.getPlayer(), locator, true);
        }
    }
}
