// Stand-in for AE2's OperationMode.
package appeng.api.config;

public enum OperationMode {
	FILL, EMPTY;
}
