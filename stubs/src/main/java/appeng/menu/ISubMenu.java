// Stand-in for AE2's ISubMenu.
package appeng.menu;

import appeng.api.storage.ISubMenuHost;
import appeng.menu.locator.MenuLocator;

public interface ISubMenu {
	MenuLocator getLocator();

	ISubMenuHost getHost();
}
