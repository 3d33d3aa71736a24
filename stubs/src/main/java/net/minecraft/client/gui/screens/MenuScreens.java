// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(
			MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		// A second factory for a type silently replaces the first here, where Minecraft throws on
		// duplicate registration.
		SCREENS.put(type, factory);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public static Screen createStandIn(AbstractContainerMenu menu, Inventory playerInventory, Component title) {
		ScreenConstructor<AbstractContainerMenu, ?> factory =
				(ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.m_6772_());
		return factory == null ? null : factory.m_96214_(menu, playerInventory, title);
	}

	@Nullable
	public static Screen openStandIn(AbstractContainerMenu menu, Inventory playerInventory, Component title) {
		Screen screen = createStandIn(menu, playerInventory, title);
		if (screen != null) {
			Minecraft.m_91087_().m_91152_(screen);
		}
		return screen;
	}

	public static Set<MenuType<?>> standInRegisteredTypes() {
		return Collections.unmodifiableSet(SCREENS.keySet());
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U m_96214_(T menu, Inventory playerInventory, Component title);
	}
}
