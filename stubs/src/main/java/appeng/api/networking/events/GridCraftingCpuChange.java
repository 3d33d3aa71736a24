// Stand-in for AE2's GridCraftingCpuChange.
package appeng.api.networking.events;

import appeng.api.networking.IGridNode;

public class GridCraftingCpuChange extends GridEvent {
	public final IGridNode node;

	public GridCraftingCpuChange(IGridNode node) {
		this.node = node;
	}
}
