// Stand-in for AE2's FuzzyMode.
package appeng.api.config;

public enum FuzzyMode {
	IGNORE_ALL(-1), PERCENT_99(0), PERCENT_75(25), PERCENT_50(50), PERCENT_25(75);

	public final float breakPoint;
	public final float percentage;

	FuzzyMode(float p) {
		this.percentage = p;
		this.breakPoint = p / 100.0f;
	}
}
