/*
 * Menu for a trashcan tile that lays out the tile's config as ghost filter slots on top of the
 * upgradeable base menu.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.menu.SlotSemantics;

import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public class ContainerTrashcan extends ContainerCrazyUpgradeable<TileTrashcan> {

    public ContainerTrashcan(MenuType<ContainerTrashcan> type, int id, Inventory ip, TileTrashcan host) {
        super(type, id, ip, host);
    }

    @Override
    protected void setupConfig() {
        // Fixed grid of 72 filter config slots.
        var inv = getHost().getConfig().createMenuWrapper();

        // The loop runs to TileTrashcan.CONFIG_SLOTS rather than the wrapper's size, so the host's
        // config must hold at least that many entries.
        for (int i = 0; i < TileTrashcan.CONFIG_SLOTS; i++) {
            addSlot(new FakeSlot(inv, i), SlotSemantics.CONFIG);
        }
    }
}
