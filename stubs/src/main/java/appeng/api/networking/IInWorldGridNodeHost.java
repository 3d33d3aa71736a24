// Stand-in for AE2's IInWorldGridNodeHost.
package appeng.api.networking;

import org.jetbrains.annotations.Nullable;

import appeng.api.util.AECableType;

import net.minecraft.core.Direction;

public interface IInWorldGridNodeHost {
	@Nullable
	IGridNode getGridNode(Direction dir);

	default AECableType getCableConnectionType(Direction dir) {
		return AECableType.GLASS;
	}
}
