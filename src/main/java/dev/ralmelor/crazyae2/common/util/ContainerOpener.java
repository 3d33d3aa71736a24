/*
 * Keeps a static map from menu type to opener, guarded by the class lock. open looks up the type
 * and delegates to its opener, and an unregistered type makes open return false without opening
 * anything.
 */
package dev.ralmelor.crazyae2.common.util;

import java.util.IdentityHashMap;
import java.util.Map;

import appeng.menu.MenuOpener;
import appeng.menu.locator.MenuLocator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/** Opens the mod's menus on the server with the openers ContainerTypeBuilder stores. */
public final class ContainerOpener {

    /**
     * Keyed by identity, so lookups must use the same MenuType instance that was registered.
     */
    private static final Map<MenuType<?>, MenuOpener.Opener> OPENERS = new IdentityHashMap<>();

    private ContainerOpener() {
    }

    /**
     * A later registration for the same type replaces the earlier opener.
     */
    public static synchronized void addOpener(MenuType<?> type, MenuOpener.Opener opener) {
        OPENERS.put(type, opener);
    }

    public static boolean open(MenuType<?> type, Player player, MenuLocator locator) {
        return open(type, player, locator, false);
    }

    public static boolean open(MenuType<?> type, Player player, MenuLocator locator, boolean fromSubMenu) {
        MenuOpener.Opener opener;
        synchronized (ContainerOpener.class) {
            // Only the lookup is locked; the opener itself runs outside the lock.
            opener = OPENERS.get(type);
        }
        if (opener == null) {
            return false;
        }
        return opener.open(player, locator, fromSubMenu);
    }

    /** Re-opens a parent menu after one of its sub-menus; the menu sees isReturnedFromSubScreen(). */
    public static boolean returnTo(MenuType<?> type, Player player, MenuLocator locator) {
        return open(type, player, locator, true);
    }
}
