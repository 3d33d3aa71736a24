// Stand-in for AE2's ElapsedTimeTracker.
package appeng.crafting.execution;

import appeng.api.stacks.AEKeyType;

public class ElapsedTimeTracker {
	private long startItemCount;

	protected void addMaxItems(long amount, AEKeyType type) {
		startItemCount += getWeight(amount, type);
	}

	private static long getWeight(long amount, AEKeyType type) {
		return Math.max(1, amount / Math.max(1, type.getAmountPerUnit()));
	}
}
