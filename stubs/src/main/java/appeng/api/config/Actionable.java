// Stand-in for AE2's Actionable: simulate or really do an operation.
package appeng.api.config;

public enum Actionable {
    MODULATE, SIMULATE
}
