// Stand-in for AE2's ICraftingProvider: a node service that offers patterns and accepts their inputs.
package appeng.api.networking.crafting;

import java.util.List;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IManagedGridNode;
import appeng.api.stacks.KeyCounter;

public interface ICraftingProvider {
    List<IPatternDetails> getAvailablePatterns();

    default int getPatternPriority() {
        return 0;
    }

    /** Takes the inputs for one craft; returns false (taking nothing) if it can't. */
    boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputHolder);

    boolean isBusy();

    /** The stand-in grid asks its providers on every lookup, so there is nothing to refresh. */
    static void requestUpdate(IManagedGridNode node) {
    }
}
