// Stand-in for AE2's ICraftingProvider.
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

	boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputHolder);

	boolean isBusy();

	/**
	 * Does nothing here, unlike AE2, where it makes the grid re-read this node's patterns.
	 */
	static void requestUpdate(IManagedGridNode node) {
	}
}
