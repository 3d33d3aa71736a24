// Stand-in for AE2's GridHelper.
package appeng.api.networking;

import appeng.me.ManagedGridNode;

public final class GridHelper {
	private GridHelper() {
	}

	public static <T> IManagedGridNode createManagedNode(T owner, IGridNodeListener<T> listener) {
		return new ManagedGridNode<>(owner, listener);
	}
}
