// Stand-in for AE2's IGridNode.
package appeng.api.networking;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.level.ServerLevel;

public interface IGridNode {
	IGrid getGrid();

	Object getOwner();

	ServerLevel getLevel();

	boolean isActive();

	boolean isOnline();

	boolean isPowered();

	boolean hasFlag(GridFlags flag);

	double getIdlePowerUsage();

	@Nullable
	<T> T getService(Class<T> serviceClass);
}
