// Stand-in for AE2's TickRateModulation.
package appeng.api.networking.ticking;

public enum TickRateModulation {
	IDLE,

	SLOWER,
	SAME,

	FASTER,

	URGENT,

	SLEEP
}
