// Stand-in for AE2's IActionSource: who performs a storage action (a player, a machine, or nobody).
package appeng.api.networking.security;

import java.util.Optional;

import appeng.me.helpers.BaseActionSource;
import appeng.me.helpers.MachineSource;
import appeng.me.helpers.PlayerSource;

import net.minecraft.world.entity.player.Player;

public interface IActionSource {
    Optional<Player> player();

    Optional<IActionHost> machine();

    static IActionSource ofPlayer(Player player) {
        return new PlayerSource(player);
    }

    static IActionSource ofMachine(IActionHost host) {
        return new MachineSource(host);
    }

    static IActionSource empty() {
        return new BaseActionSource();
    }
}
