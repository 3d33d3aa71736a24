// Stand-in for AE2's BaseActionSource.
package appeng.me.helpers;

import java.util.Optional;

import appeng.api.networking.security.*;

import net.minecraft.world.entity.player.Player;

public class BaseActionSource implements IActionSource {
	@Override
	public Optional<Player> player() {
		return Optional.empty();
	}

	@Override
	public Optional<IActionHost> machine() {
		return Optional.empty();
	}
}
