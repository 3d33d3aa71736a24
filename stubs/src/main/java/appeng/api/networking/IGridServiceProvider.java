// Stand-in for AE2's IGridServiceProvider: a grid service told about nodes joining and leaving and about ticks.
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
