/*
 * Builds a menu type and registers a server-side opener for it with both ContainerOpener and AE2's
 * MenuOpener. On the server, open looks up the host through a MenuLocator and writes the locator,
 * the fromSubMenu flag and any initial data into the opening buffer. On the client, fromNetwork
 * reads those values back in the same order to rebuild the same menu. Call create, then optionally
 * withInitialData, then build, because build stores the menu type that create hands to the
 * factory.
 */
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

/** Builds a menu type whose host a MenuLocator finds, and its server-side opener. */
public final class ContainerTypeBuilder<M extends AEBaseMenu, H> {

    private final Factory<M, H> factory;
    private final Class<H> hostClass;
    /**
     * Both handlers stay null unless withInitialData is called, and then the reader must consume
     * exactly the bytes the writer produced, in the same order.
     */
    @Nullable
    private BiConsumer<H, FriendlyByteBuf> initialDataWriter;
    @Nullable
    private TriConsumer<H, M, FriendlyByteBuf> initialDataReader;
    /**
     * Set only by build; a menu made before build gets a null type from the factory.
     */
    private MenuType<M> menuType;
    /**
     * Used only in the error message and as the fallback title.
     */
    private String id;

    private ContainerTypeBuilder(Factory<M, H> factory, Class<H> hostClass) {
        this.factory = factory;
        this.hostClass = hostClass;
    }

    public static <M extends AEBaseMenu, H> ContainerTypeBuilder<M, H> create(Factory<M, H> factory, Class<H> hostClass) {
        return new ContainerTypeBuilder<>(factory, hostClass);
    }

    /**
     * Writer and reader are set as a pair, so one side is never present without the other.
     */
    public ContainerTypeBuilder<M, H> withInitialData(BiConsumer<H, FriendlyByteBuf> write,
            TriConsumer<H, M, FriendlyByteBuf> read) {
        this.initialDataWriter = write;
        this.initialDataReader = read;
        return this;
    }

    public MenuType<M> build(String id) {
        this.id = id;
        // The client-side factory rebuilds the menu from the buffer that open writes.
        this.menuType = IForgeMenuType.create(this::fromNetwork);
        ContainerOpener.addOpener(this.menuType, this::open);
        // Registering with both openers means a request through either one reaches the same open
        // method.
        MenuOpener.addOpener(this.menuType, this::open);
        return this.menuType;
    }

    /** Client side: the menu described by the opening buffer. */
    private M fromNetwork(int windowId, Inventory inv, FriendlyByteBuf buf) {
        MenuLocator locator = MenuLocators.readFromPacket(buf);
        H host = locator.locate(inv.f_35978_, this.hostClass);
        // Failing loudly here keeps the client from opening a menu with no host.
        if (host == null) {
            throw new IllegalStateException("Menu " + this.id + ": " + locator + " found no " + this.hostClass.getName());
        }
        // The flag is read after the locator because open writes them in that order, before any
        // initial data.
        M menu = create(windowId, inv, host, locator, buf.readBoolean());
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
        // isInstance is false for null as well, so a locator that finds nothing makes open return
        // false without sending anything.
        if (!this.hostClass.isInstance(host)) {
            return false;
        }

        // The lambda captures the same host, locator and flag that go into the buffer, so the
        // server and client menus start from matching values.
        MenuProvider provider = new SimpleMenuProvider(
                (windowId, inv, p) -> create(windowId, inv, host, locator, fromSubMenu), getTitle(host));

        NetworkHooks.openScreen(serverPlayer, provider, buf -> {
            MenuLocators.writeToPacket(buf, locator);
            buf.writeBoolean(fromSubMenu);
            if (this.initialDataWriter != null) {
                this.initialDataWriter.accept(host, buf);
            }
        });
        return true;
    }

    /**
     * The locator and sub-screen flag are set after the factory, so the factory cannot see them
     * while it builds the menu.
     */
    private M create(int windowId, Inventory inv, H host, MenuLocator locator, boolean fromSubMenu) {
        M menu = this.factory.create(this.menuType, windowId, inv, host);
        menu.setLocator(locator);
        menu.setReturnedFromSubScreen(fromSubMenu);
        return menu;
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

    /**
     * Builds the menu from the type made in build, the window id, the player inventory and the
     * located host.
     */
    @FunctionalInterface
    public interface Factory<M extends AEBaseMenu, H> {
        M create(MenuType<M> type, int windowId, Inventory inv, H host);
    }

    /**
     * Used for the initial-data reader, which also needs the freshly built menu so it can write
     * the decoded data into it.
     */
    @FunctionalInterface
    public interface TriConsumer<A, B, C> {
        void accept(A a, B b, C c);
    }
}
