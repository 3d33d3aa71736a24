package dev.ralmelor.crazyae2.common.util.locator;

import appeng.api.implementations.menuobjects.IMenuItem;
import appeng.menu.locator.MenuLocator;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A minimal {@link MenuLocator} that resolves to a player inventory slot (the {@link ItemStack} in it).
 */
public record SimpleLocator(int inventorySlot) implements MenuLocator {

    @Override
    public @Nullable <T> T locate(Player player, Class<T> hostInterface) {
        // An ItemStack host is the stack itself; an empty slot, or a type nothing below
        // provides, gives null.
        if (hostInterface == ItemStack.class) {
            var itemStack = player.m_150109_().m_8020_(inventorySlot);
            if (!itemStack.m_41619_()) {
                return hostInterface.cast(itemStack);
            }
        }
        // A menu item in the slot resolves to its menu host (e.g. the colorizer's ItemMenuHost).
        var stack = player.m_150109_().m_8020_(inventorySlot);
        if (stack.m_41720_() instanceof IMenuItem menuItem) {
            var host = menuItem.getMenuHost(player, inventorySlot, stack, null);
            return hostInterface.isInstance(host) ? hostInterface.cast(host) : null;
        }
        return null;
    }

    public static void writeToPacket(SimpleLocator locator, FriendlyByteBuf buf) {
        // The packet holds only the slot index, which is read back on the other side in the same
        // int form.
        buf.writeInt(locator.inventorySlot());
    }

    public static SimpleLocator readFromPacket(FriendlyByteBuf buf) {
        return new SimpleLocator(buf.readInt());
    }

    @Override
    public String toString() {
        return "SimpleLocator{slot=" + inventorySlot + '}';
    }
}
