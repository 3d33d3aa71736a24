// Stand-in for AE2's ISubMenuHost.
package appeng.api.storage;

import appeng.menu.ISubMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ISubMenuHost {
	void returnToMainMenu(Player player, ISubMenu subMenu);

	ItemStack getMainMenuIcon();
}
