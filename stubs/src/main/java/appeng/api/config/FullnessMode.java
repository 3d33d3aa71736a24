// Stand-in for AE2's FullnessMode.
package appeng.api.config;

public enum FullnessMode {
	EMPTY, HALF, FULL;
}
