// Stand-in for AE2's MenuLocator.
package appeng.menu.locator;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public interface MenuLocator {
	@Nullable
	<T> T locate(Player player, Class<T> hostInterface);
}
