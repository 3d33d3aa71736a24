// Stand-in for AE2's NumberEntryType.
package appeng.client.gui;

public final class NumberEntryType {
	public static final NumberEntryType UNITLESS = new NumberEntryType(new long[] {1, 10, 100, 1000});

	private final long[] stepSizes;

	private NumberEntryType(long[] stepSizes) {
		this.stepSizes = stepSizes;
	}

	public long[] getStepSizes() {
		return stepSizes.clone();
	}
}
