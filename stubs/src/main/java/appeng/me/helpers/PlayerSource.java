// Stand-in for AE2's PlayerSource.
package appeng.me.helpers;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;

public class PlayerSource extends BaseActionSource {
	private final Player player;

	public PlayerSource(Player player) {
		this.player = player;
	}

	@Override
	public Optional<Player> player() {
		return Optional.of(player);
	}
}
