package dev.ralmelor.crazyae2.common.network.packets;

import appeng.menu.AEBaseMenu;
import appeng.menu.locator.MenuLocator;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client to server: open a sub-menu (e.g. priority) for the host of the open menu. Going back uses
 * AE2's SwitchGuisPacket.returnToParentMenu().
 */
public class PacketSwitchGuis {
    private final ResourceLocation menuTypeId;

    public PacketSwitchGuis(ResourceLocation menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public static PacketSwitchGuis openSubMenu(MenuType<?> type) {
        return new PacketSwitchGuis(ForgeRegistries.MENU_TYPES.getKey(type));
    }

    public ResourceLocation getMenuTypeId() {
        return menuTypeId;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(menuTypeId);
    }

    public static PacketSwitchGuis decode(FriendlyByteBuf buf) {
        return new PacketSwitchGuis(buf.m_130281_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ServerPlayer player = ctx.getSender();
        if (player != null) {
            ctx.enqueueWork(() -> apply(player));
        }
        ctx.setPacketHandled(true);
    }

    public void apply(ServerPlayer player) {
        MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(menuTypeId);
        if (type == null || !(player.f_36096_ instanceof AEBaseMenu menu)) {
            return;
        }
        MenuLocator locator = menu.getLocator();
        if (locator != null) {
            ContainerOpener.open(type, player, locator);
        }
    }
}
