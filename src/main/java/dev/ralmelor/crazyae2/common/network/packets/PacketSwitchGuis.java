/*
 * A client-to-server message that names a menu type by its registry id. The server looks the id up
 * again and opens that menu type on the same host, but only when the player's open menu is an AE
 * base menu with a locator. encode and decode write and read the single id in the same order.
 */
package dev.ralmelor.crazyae2.common.network.packets;

import appeng.menu.AEBaseMenu;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;

/** Client to server: open a sub-menu (e.g. priority) of the open menu's host. */
public record PacketSwitchGuis(ResourceLocation menuTypeId) {

    public static PacketSwitchGuis openSubMenu(MenuType<?> type) {
        return new PacketSwitchGuis(ForgeRegistries.MENU_TYPES.getKey(type));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(menuTypeId);
    }

    public static PacketSwitchGuis decode(FriendlyByteBuf buf) {
        return new PacketSwitchGuis(buf.m_130281_());
    }

    public void apply(ServerPlayer player) {
        MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(menuTypeId);
        // An unknown id, a non-AE menu or a menu without a locator leaves the packet without
        // effect.
        if (type != null && player.f_36096_ instanceof AEBaseMenu menu && menu.getLocator() != null) {
            ContainerOpener.open(type, player, menu.getLocator());
        }
    }
}
