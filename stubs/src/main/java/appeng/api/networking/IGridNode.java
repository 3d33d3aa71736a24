// Stand-in for AE2's IGridNode: one node in a grid, with its owner, flags, services and state.
package appeng.api.networking;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.level.ServerLevel;

public interface IGridNode {
    IGrid getGrid();

    Object getOwner();

    ServerLevel getLevel();

    /** Powered and has a channel (channels are always available here). */
    boolean isActive();

    boolean isOnline();

    boolean isPowered();

    boolean hasFlag(GridFlags flag);

    double getIdlePowerUsage();

    @Nullable
    <T> T getService(Class<T> serviceClass);
}
