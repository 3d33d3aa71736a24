// Stand-in for AE2's AECableType: the cable look a side connects with.
package appeng.api.util;

public enum AECableType {
    NONE, GLASS, COVERED, SMART, DENSE_COVERED, DENSE_SMART
}
