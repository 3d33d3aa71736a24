// Stand-in for AE2's SchedulingMode: export bus slot order.
package appeng.api.config;

public enum SchedulingMode {
    DEFAULT, ROUNDROBIN, RANDOM;
}
