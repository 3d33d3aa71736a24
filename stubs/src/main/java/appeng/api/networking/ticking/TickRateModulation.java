// Stand-in for AE2's TickRateModulation: what a ticking device asks for after a tick.
package appeng.api.networking.ticking;

public enum TickRateModulation {
    /** Tick at the maximum (slowest) rate. */
    IDLE,
    /** Tick one step slower. */
    SLOWER,
    SAME,
    /** Tick two steps faster. */
    FASTER,
    /** Tick at the minimum (fastest) rate. */
    URGENT,
    /** Stop ticking until woken or alerted. */
    SLEEP
}
