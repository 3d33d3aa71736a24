// Stand-in for AE2's InterfaceLogicHost.
package appeng.helpers;

import appeng.api.upgrades.*;
import appeng.api.util.*;
import appeng.helpers.externalstorage.GenericStackInv;
import appeng.menu.locator.MenuLocator;

import net.minecraft.world.entity.player.Player;

public interface InterfaceLogicHost extends IUpgradeableObject, IConfigurableObject, IPriorityHost {
	InterfaceLogic getInterfaceLogic();

	void saveChanges();

	void openMenu(Player player, MenuLocator locator);

	default GenericStackInv getConfig() {
		return getInterfaceLogic().getConfig();
	}

	@Override
	default IUpgradeInventory getUpgrades() {
		return getInterfaceLogic().getUpgrades();
	}

	@Override
	default IConfigManager getConfigManager() {
		return getInterfaceLogic().getConfigManager();
	}

	@Override
	default int getPriority() {
		return getInterfaceLogic().getPriority();
	}

	@Override
	default void setPriority(int newValue) {
		getInterfaceLogic().setPriority(newValue);
	}
}
