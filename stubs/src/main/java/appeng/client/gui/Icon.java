// Stand-in for AE2's Icon.
package appeng.client.gui;

import appeng.client.gui.style.Blitter;

public enum Icon {
	REDSTONE_LOW(0, 0),
	REDSTONE_HIGH(16, 0),
	REDSTONE_PULSE(32, 0),
	REDSTONE_IGNORE(48, 0),
	FUZZY_PERCENT_25(0, 16),
	FUZZY_PERCENT_50(16, 16),
	FUZZY_PERCENT_75(32, 16),
	FUZZY_PERCENT_99(48, 16),
	FUZZY_IGNORE(64, 16),
	FULLNESS_EMPTY(0, 32),
	FULLNESS_HALF(16, 32),
	FULLNESS_FULL(32, 32),
	ARROW_LEFT(48, 32),
	ARROW_RIGHT(64, 32),
	BLOCKING_MODE_NO(0, 48),
	BLOCKING_MODE_YES(16, 48),
	CRAFT_HAMMER(32, 48),
	PATTERN_ACCESS_SHOW(48, 48),
	PATTERN_ACCESS_HIDE(64, 48),
	WRENCH(80, 48),
	BACK(96, 48),
	BACKGROUND_UPGRADE(112, 48),
	INVALID(128, 48),
	TOOLBAR_BUTTON_BACKGROUND(176, 128, 18, 20);

	public static final String TEXTURE = "guis/states.png";

	private final int x;
	private final int y;
	private final int width;
	private final int height;

	Icon(int x, int y) {
		this(x, y, 16, 16);
	}

	Icon(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Blitter getBlitter() {
		return Blitter.texture(TEXTURE).src(x, y, width, height);
	}
}
