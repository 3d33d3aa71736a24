// Stand-in for AE2's RedstoneMode: how a machine reacts to redstone.
package appeng.api.config;

public enum RedstoneMode {
    IGNORE, LOW_SIGNAL, HIGH_SIGNAL, SIGNAL_PULSE;
}
