// Stand-in for AE2's IActionHost.
package appeng.api.networking.security;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.IGridNode;

public interface IActionHost {
	@Nullable
	IGridNode getActionableNode();
}
