// Stand-in for AE2's OperationMode: IO port direction.
package appeng.api.config;

public enum OperationMode {
    FILL, EMPTY;
}
