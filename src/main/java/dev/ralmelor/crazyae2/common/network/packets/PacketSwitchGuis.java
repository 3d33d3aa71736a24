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
 * Client to server: open another of the mod's menus (a sub-menu such as the priority menu) for the
 * host of the menu the player has open. The menu type travels by its registry id. Going back to
 * the host's own menu uses AE2's SwitchGuisPacket.returnToParentMenu().
 */
public class PacketSwitchGuis {
    private final ResourceLocation menuTypeId;

    public PacketSwitchGuis(ResourceLocation menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public static PacketSwitchGuis openSubMenu(MenuType<?> type) {
        ResourceLocation id = ForgeRegistries.MENU_TYPES.getKey(type);
        if (id == null) {
            throw new IllegalArgumentException("Menu type is not registered: " + type);
        }
        return new PacketSwitchGuis(id);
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

    /**
     * Server side. An unknown id, or an open menu without a locator, drops the request; the opener
     * itself refuses a host that does not fit the new menu type.
     */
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
