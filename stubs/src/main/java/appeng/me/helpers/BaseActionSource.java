// Stand-in for AE2's BaseActionSource: the player and machine behind an action, either may be absent.
package appeng.me.helpers;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.security.*;

import net.minecraft.world.entity.player.Player;

public class BaseActionSource implements IActionSource {
	private final Optional<Player> player;
	private final Optional<IActionHost> machine;

	public BaseActionSource(@Nullable Player player, @Nullable IActionHost machine) {
		this.player = Optional.ofNullable(player);
		this.machine = Optional.ofNullable(machine);
	}

	@Override
	public Optional<Player> player() {
		return player;
	}

	@Override
	public Optional<IActionHost> machine() {
		return machine;
	}
}
