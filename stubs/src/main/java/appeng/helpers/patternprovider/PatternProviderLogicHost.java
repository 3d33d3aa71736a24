// Stand-in for AE2's PatternProviderLogicHost.
package appeng.helpers.patternprovider;

import java.util.EnumSet;

import appeng.api.stacks.AEItemKey;
import appeng.api.util.*;
import appeng.helpers.IPriorityHost;
import appeng.menu.locator.MenuLocator;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface PatternProviderLogicHost extends IConfigurableObject, IPriorityHost {
	PatternProviderLogic getLogic();

	BlockEntity getBlockEntity();

	EnumSet<Direction> getTargets();

	void saveChanges();

	AEItemKey getTerminalIcon();

	void openMenu(Player player, MenuLocator locator);

	@Override
	default IConfigManager getConfigManager() {
		return getLogic().getConfigManager();
	}

	@Override
	default int getPriority() {
		return getLogic().getPriority();
	}

	@Override
	default void setPriority(int priority) {
		getLogic().setPriority(priority);
	}
}
