// Stand-in for AE2's CellState: a cell's fill state, as drives show it.
package appeng.api.storage.cells;

public enum CellState {
    ABSENT, EMPTY, NOT_EMPTY, TYPES_FULL, FULL
}
