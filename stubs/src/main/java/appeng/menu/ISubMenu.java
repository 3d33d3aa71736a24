// Stand-in for AE2's ISubMenu: a menu opened from a host's main menu, which it can return to.
package appeng.menu;

import appeng.api.storage.ISubMenuHost;
import appeng.menu.locator.MenuLocator;

public interface ISubMenu {
    MenuLocator getLocator();

    ISubMenuHost getHost();
}
