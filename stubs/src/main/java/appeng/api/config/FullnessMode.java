// Stand-in for AE2's FullnessMode: when an IO port considers a cell done.
package appeng.api.config;

public enum FullnessMode {
    EMPTY, HALF, FULL;
}
