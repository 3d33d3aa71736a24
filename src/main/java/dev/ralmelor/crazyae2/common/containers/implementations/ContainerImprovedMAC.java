/*
 * Menu of the improved molecular assembler that mirrors the host's queued-craft count and
 * crafts-per-tick into @GuiSync fields. Each time m_38946_ runs on the server, both values are
 * read from the host before the superclass call.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.menu.guisync.GuiSync;

import dev.ralmelor.crazyae2.common.tile.crafting.TileImprovedMAC;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Menu of the improved molecular assembler: its upgrade slots and synced queue state. */
public class ContainerImprovedMAC extends ContainerCrazyUpgradeable<TileImprovedMAC> {

    @GuiSync(2)
    public int queuedCrafts;
    @GuiSync(3)
    public int craftsPerTick;

    public ContainerImprovedMAC(MenuType<ContainerImprovedMAC> type, int id, Inventory ip, TileImprovedMAC host) {
        super(type, id, ip, host);
    }

    @Override
    public void m_38946_() {
        // Only the server side reads the host; on the client these fields are not touched here.
        if (isServerSide()) {
            this.queuedCrafts = getHost().getQueuedCrafts();
            this.craftsPerTick = getHost().getCraftsPerTick();
        }
        super.m_38946_();
    }
}
