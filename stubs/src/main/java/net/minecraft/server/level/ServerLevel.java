// Stand-in for Minecraft's ServerLevel: the server world, advanced by tickStandIn.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Stand-in only: run after the block entity tickers on every tick (AE2's grid ticks here). */
    public static final List<Consumer<ServerLevel>> TICK_LISTENERS = new CopyOnWriteArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /** Stand-in only: advances the world; each tick runs the block entity tickers, then TICK_LISTENERS. */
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
