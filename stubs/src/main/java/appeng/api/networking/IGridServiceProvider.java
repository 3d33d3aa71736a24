// Stand-in for AE2's IGridServiceProvider.
package appeng.api.networking;

public interface IGridServiceProvider {
	default void addNode(IGridNode gridNode) {
	}

	default void removeNode(IGridNode gridNode) {
	}

	default void onServerStartTick() {
	}

	default void onServerEndTick() {
	}
}
