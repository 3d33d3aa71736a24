// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkHooks;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) {
		super(level, "Player");
	}

	public OptionalInt m_5893_(@Nullable MenuProvider provider) {
		if (provider == null) {
			return OptionalInt.empty();
		}
		if (f_36096_ != f_36095_) {
			m_6915_();
		}
		var before = f_36096_;
		NetworkHooks.openScreen(this, provider);
		return f_36096_ != before ? OptionalInt.of(f_36096_.f_38840_) : OptionalInt.empty();
	}
}
