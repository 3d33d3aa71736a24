package dev.ralmelor.crazyae2.common.util;

import java.util.IdentityHashMap;
import java.util.Map;

import appeng.menu.MenuOpener;
import appeng.menu.locator.MenuLocator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/**
 * Opens the mod's menus on the server, through the opener ContainerTypeBuilder.build stored for
 * each menu type. The menu's host is the object the locator finds; it must be of the type's host
 * class, else nothing opens and the call returns false.
 *
 * The fromSubMenu flag means "coming back from a sub-menu": true re-opens a parent menu the
 * player had left for one of its sub-menus (returnTo), so the menu knows it was returned to
 * (AEBaseMenu.isReturnedFromSubScreen). A plain open passes false.
 */
public final class ContainerOpener {

    private static final Map<MenuType<?>, MenuOpener.Opener> OPENERS = new IdentityHashMap<>();

    private ContainerOpener() {
    }

    public static synchronized void addOpener(MenuType<?> type, MenuOpener.Opener opener) {
        OPENERS.put(type, opener);
    }

    public static boolean open(MenuType<?> type, Player player, MenuLocator locator) {
        return open(type, player, locator, false);
    }

    public static boolean open(MenuType<?> type, Player player, MenuLocator locator, boolean fromSubMenu) {
        MenuOpener.Opener opener;
        synchronized (ContainerOpener.class) {
            opener = OPENERS.get(type);
        }
        if (opener == null || player == null || locator == null) {
            return false;
        }
        return opener.open(player, locator, fromSubMenu);
    }

    /** Re-opens a parent menu after one of its sub-menus; the menu sees isReturnedFromSubScreen(). */
    public static boolean returnTo(MenuType<?> type, Player player, MenuLocator locator) {
        return open(type, player, locator, true);
    }
}
