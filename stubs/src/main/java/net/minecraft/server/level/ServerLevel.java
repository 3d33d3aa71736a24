// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public static final List<Consumer<ServerLevel>> TICK_LISTENERS = new CopyOnWriteArrayList<>();

	public ServerLevel() {
		super(false);
	}

	public void tickStandIn(int ticks) {
		for (int i = 0; i < ticks; i++) {
			gameTime++;
			m_46463_();
			for (Consumer<ServerLevel> listener : TICK_LISTENERS) {
				listener.accept(this);
			}
		}
	}
}
