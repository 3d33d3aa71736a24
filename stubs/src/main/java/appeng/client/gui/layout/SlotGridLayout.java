// Stand-in for AE2's SlotGridLayout.
package appeng.client.gui.layout;

import appeng.client.Point;

public enum SlotGridLayout {
	HORIZONTAL,
	VERTICAL,
	BREAK_AFTER_9COLS,
	BREAK_AFTER_3COLS,
	BREAK_AFTER_2COLS,
	IO_BUS_CONFIG;

	private static final int[] IO_BUS_COLS = {1, 0, 2, 1, 1, 0, 2, 0, 2};
	private static final int[] IO_BUS_ROWS = {1, 1, 1, 0, 2, 0, 0, 2, 2};

	public Point getPosition(int x, int y, int semanticIdx) {
		return switch (this) {
			case HORIZONTAL -> new Point(x + semanticIdx * 18, y);
			case VERTICAL -> new Point(x, y + semanticIdx * 18);
			case BREAK_AFTER_9COLS -> grid(x, y, semanticIdx, 9);
			case BREAK_AFTER_3COLS -> grid(x, y, semanticIdx, 3);
			case BREAK_AFTER_2COLS -> grid(x, y, semanticIdx, 2);
			case IO_BUS_CONFIG -> new Point(x + IO_BUS_COLS[semanticIdx] * 18, y + IO_BUS_ROWS[semanticIdx] * 18);
		};
	}

	private static Point grid(int x, int y, int idx, int cols) {
		return new Point(x + (idx % cols) * 18, y + (idx / cols) * 18);
	}
}
