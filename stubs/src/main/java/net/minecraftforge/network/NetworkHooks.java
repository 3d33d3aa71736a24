// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.fml.StandInLoader;

public class NetworkHooks {
	private static int containerCounter;

	private NetworkHooks() {
	}

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.f_36096_ != player.f_36095_) {
			player.m_6915_();
		}
		containerCounter = containerCounter % 100 + 1;
		int windowId = containerCounter;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);

		AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
		if (menu == null) {
			return;
		}
		player.f_36096_ = menu;
		// The client menu is built here from the same buffer, where Forge sends a packet for the
		// client to build it.
		AbstractContainerMenu clientMenu = menu.m_6772_().create(windowId, player.m_150109_(), extraData);
		StandInLoader.setClientMenu(clientMenu);
		MenuScreens.openStandIn(clientMenu, player.m_150109_(), containerSupplier.m_5446_());
	}
}
