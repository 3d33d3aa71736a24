/*
 * Carries an inventory action, a menu slot index and a stack. decode must read the fields in the
 * same order encode writes them. apply passes them to doCrazyAction only when the player's open
 * menu is a CrazyAEBaseContainer.
 */
package dev.ralmelor.crazyae2.common.network.packets;

import appeng.helpers.InventoryAction;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Client to server: an action on one of the mod's filter slots (a JEI drop or a click). */
public record PacketInventoryAction(InventoryAction action, int menuSlot, ItemStack stack) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.m_130130_(menuSlot);
        buf.m_130055_(stack);
    }

    public static PacketInventoryAction decode(FriendlyByteBuf buf) {
        return new PacketInventoryAction(buf.m_130066_(InventoryAction.class), buf.m_130242_(), buf.m_130267_());
    }

    public void apply(ServerPlayer player) {
        // Any other open menu drops the packet without effect.
        if (player.f_36096_ instanceof CrazyAEBaseContainer menu) {
            menu.doCrazyAction(action, menuSlot, stack);
        }
    }
}
