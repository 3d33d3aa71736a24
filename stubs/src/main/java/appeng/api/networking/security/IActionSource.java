// Stand-in for AE2's IActionSource.
package appeng.api.networking.security;

import java.util.Optional;

import appeng.me.helpers.*;

import net.minecraft.world.entity.player.Player;

public interface IActionSource {
	Optional<Player> player();

	Optional<IActionHost> machine();

	static IActionSource ofPlayer(Player player) {
		return new BaseActionSource(player, null);
	}

	static IActionSource ofMachine(IActionHost host) {
		return new MachineSource(host);
	}
}
