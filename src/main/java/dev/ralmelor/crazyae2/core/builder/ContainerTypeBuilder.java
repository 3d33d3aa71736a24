package dev.ralmelor.crazyae2.core.builder;

import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import appeng.api.implementations.menuobjects.ItemMenuHost;
import appeng.api.parts.IPart;
import appeng.menu.AEBaseMenu;
import appeng.menu.MenuOpener;
import appeng.menu.locator.MenuLocator;
import appeng.menu.locator.MenuLocators;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;

/**
 * Builds the MenuType of one of the mod's menus, whose host is found through a MenuLocator, and
 * the server-side opener ContainerOpener uses for it. The opening buffer carries the locator, the
 * returned-from-sub-menu flag and the optional initial data; build() registers nothing in the
 * game registries (the caller does).
 */
public final class ContainerTypeBuilder<M extends AEBaseMenu, H> {

    private final Factory<M, H> factory;
    private final Class<H> hostClass;
    @Nullable
    private BiConsumer<H, FriendlyByteBuf> initialDataWriter;
    @Nullable
    private TriConsumer<H, M, FriendlyByteBuf> initialDataReader;
    private MenuType<M> menuType;
    private String id;

    private ContainerTypeBuilder(Factory<M, H> factory, Class<H> hostClass) {
        this.factory = factory;
        this.hostClass = hostClass;
    }

    public static <M extends AEBaseMenu, H> ContainerTypeBuilder<M, H> create(Factory<M, H> factory, Class<H> hostClass) {
        return new ContainerTypeBuilder<>(factory, hostClass);
    }

    /**
     * Data the server writes after the locator and flag when the menu opens, and that the client
     * reads into its new menu.
     */
    public ContainerTypeBuilder<M, H> withInitialData(BiConsumer<H, FriendlyByteBuf> write,
            TriConsumer<H, M, FriendlyByteBuf> read) {
        this.initialDataWriter = write;
        this.initialDataReader = read;
        return this;
    }

    public MenuType<M> build(String id) {
        if (this.menuType != null) {
            throw new IllegalStateException("Menu type " + this.id + " was already built");
        }
        this.id = id;
        this.menuType = IForgeMenuType.create(this::fromNetwork);
        ContainerOpener.addOpener(this.menuType, this::open);
        MenuOpener.addOpener(this.menuType, this::open);
        return this.menuType;
    }

    /** Client side: the menu described by the opening buffer. */
    private M fromNetwork(int windowId, Inventory inv, @Nullable FriendlyByteBuf buf) {
        if (buf == null) {
            throw new IllegalStateException("Menu " + this.id + " needs its opening data");
        }
        MenuLocator locator = MenuLocators.readFromPacket(buf);
        H host = locator.locate(inv.f_35978_, this.hostClass);
        if (host == null) {
            throw new IllegalStateException("Menu " + this.id + ": " + locator + " found no " + this.hostClass.getName());
        }
        boolean fromSubMenu = buf.readBoolean();

        M menu = this.factory.create(this.menuType, windowId, inv, host);
        menu.setLocator(locator);
        menu.setReturnedFromSubScreen(fromSubMenu);
        if (this.initialDataReader != null) {
            this.initialDataReader.accept(host, menu, buf);
        }
        return menu;
    }

    /** Server side: opens the menu for the host the locator finds; false when there is none. */
    private boolean open(Player player, MenuLocator locator, boolean fromSubMenu) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        H host = locator.locate(player, this.hostClass);
        if (!this.hostClass.isInstance(host)) {
            return false;
        }

        MenuProvider provider = new SimpleMenuProvider((windowId, inv, p) -> {
            M menu = this.factory.create(this.menuType, windowId, inv, host);
            menu.setLocator(locator);
            menu.setReturnedFromSubScreen(fromSubMenu);
            return menu;
        }, getTitle(host));

        NetworkHooks.openScreen(serverPlayer, provider, buf -> {
            MenuLocators.writeToPacket(buf, locator);
            buf.writeBoolean(fromSubMenu);
            if (this.initialDataWriter != null) {
                this.initialDataWriter.accept(host, buf);
            }
        });
        return true;
    }

    /** The host's item or block name; the menu id when the host has neither. */
    private Component getTitle(H host) {
        if (host instanceof IPart part) {
            return new ItemStack(part.getPartItem()).m_41786_();
        }
        if (host instanceof BlockEntity blockEntity) {
            return blockEntity.m_58900_().m_60734_().m_49954_();
        }
        if (host instanceof ItemMenuHost itemHost) {
            return itemHost.getItemStack().m_41786_();
        }
        return Component.m_237113_(this.id);
    }

    @FunctionalInterface
    public interface Factory<M extends AEBaseMenu, H> {
        M create(MenuType<M> type, int windowId, Inventory inv, H host);
    }

    @FunctionalInterface
    public interface TriConsumer<A, B, C> {
        void accept(A a, B b, C c);
    }
}
