/*
 * Slotless menu over an item menu host that stays open only while the base check passes and the
 * host still reports itself valid, so it closes once the host is no longer valid.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.implementations.menuobjects.ItemMenuHost;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/** Menu of the colorizer tool; no slots, valid while the tool stays in its slot. */
public class ContainerColorizer extends CrazyAEBaseContainer {

    /**
     * Typed copy of the host, so getHost can return ItemMenuHost without a cast.
     */
    private final ItemMenuHost host;

    public ContainerColorizer(MenuType<ContainerColorizer> type, int id, Inventory ip, ItemMenuHost host) {
        super(type, id, ip, host);
        this.host = host;
    }

    @Override
    public ItemMenuHost getHost() {
        return this.host;
    }

    @Override
    public boolean m_6875_(Player player) {
        return super.m_6875_(player) && this.host.isValid();
    }
}
