package dev.ralmelor.crazyae2.common.util.locator;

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
        // Only ItemStack hosts are resolved; any other requested type, or an empty slot, gives
        // null.
        if (hostInterface == ItemStack.class) {
            var itemStack = player.m_150109_().m_8020_(inventorySlot);
            if (!itemStack.m_41619_()) {
                return hostInterface.cast(itemStack);
            }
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
