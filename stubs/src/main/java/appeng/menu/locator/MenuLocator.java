// Stand-in for AE2's MenuLocator: finds a menu's host for a player.
package appeng.menu.locator;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public interface MenuLocator {
    @Nullable
    <T> T locate(Player player, Class<T> hostInterface);
}
