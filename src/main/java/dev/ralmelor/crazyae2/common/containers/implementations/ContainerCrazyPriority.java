/*
 * Holds the priority shown in a priority host's sub-menu. On the client, setPriority stores the
 * value and sends it as the registered action; on the server, the same method stores it and writes
 * it to the host. forcePriority changes only the local copy.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.helpers.IPriorityHost;
import appeng.menu.ISubMenu;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Priority sub-menu of a storage or crafting host; the client sends the value as a client action. */
public class ContainerCrazyPriority extends CrazyAEBaseContainer implements ISubMenu {
    /**
     * Used both to register the handler and to send the action, so both must use the same string.
     */
    private static final String ACTION_SET_PRIORITY = "setPriority";

    private final IPriorityHost host;
    private int priorityValue;

    public ContainerCrazyPriority(MenuType<ContainerCrazyPriority> type, int id, Inventory ip, IPriorityHost host) {
        super(type, id, ip, host);
        this.host = host;
        // Read from the host once, here; afterwards the value changes only through setPriority or
        // forcePriority.
        this.priorityValue = host.getPriority();
        // The handler is this same setPriority, which takes the host-writing branch when it runs
        // on the server.
        registerClientAction(ACTION_SET_PRIORITY, Integer.class, this::setPriority);
    }

    public void setPriority(int newValue) {
        this.priorityValue = newValue;
        if (isClientSide()) {
            sendClientAction(ACTION_SET_PRIORITY, newValue);
        } else {
            this.host.setPriority(newValue);
        }
    }

    /** Sets the shown value without telling the server. */
    public void forcePriority(int value) {
        this.priorityValue = value;
    }

    public int getPriorityValue() {
        return this.priorityValue;
    }

    @Override
    public IPriorityHost getHost() {
        return this.host;
    }
}
