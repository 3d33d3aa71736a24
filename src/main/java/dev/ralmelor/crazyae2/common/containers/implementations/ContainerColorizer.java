package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.implementations.menuobjects.ItemMenuHost;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/**
 * Menu of the colorizer tool. It has no slots: the colours live in the client config and are
 * written by the screen. The menu only stays open while the player still holds the tool in the
 * slot it was opened from.
 */
public class ContainerColorizer extends CrazyAEBaseContainer {

    private final ItemMenuHost host;

    public ContainerColorizer(MenuType<ContainerColorizer> type, int id, Inventory ip, ItemMenuHost host) {
        super(type, id, ip, host);
        this.host = host;
    }

    @Override
    public ItemMenuHost getHost() {
        return this.host;
    }

    /**
     * Once the tool has left its slot (dropped, moved or used up) the menu is no longer valid and
     * closes.
     */
    @Override
    public boolean m_6875_(Player player) {
        return super.m_6875_(player) && this.host.isValid();
    }
}
