// Stand-in for AE2's MenuOpener.
package appeng.menu;

import java.util.*;

import appeng.menu.locator.MenuLocator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

public final class MenuOpener {
	private static final Map<MenuType<?>, Opener> OPENERS = new IdentityHashMap<>();

	private MenuOpener() {
	}

	public static void addOpener(MenuType<?> type, Opener opener) {
		OPENERS.put(type, opener);
	}

	public static boolean open(MenuType<?> type, Player player, MenuLocator locator) {
		return open(type, player, locator, false);
	}

	public static boolean open(MenuType<?> type, Player player, MenuLocator locator, boolean fromSubMenu) {
		Opener opener = OPENERS.get(type);
		return opener != null && opener.open(player, locator, fromSubMenu);
	}

	public static boolean returnTo(MenuType<?> type, Player player, MenuLocator locator) {
		return open(type, player, locator, true);
	}

	@FunctionalInterface
	public interface Opener {
		boolean open(Player player, MenuLocator locator, boolean fromSubMenu);
	}
}
