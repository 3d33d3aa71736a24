// Stand-in for AE2's AEColor.
package appeng.api.util;

public enum AEColor {
	WHITE(0x000000),
	ORANGE(0x000000),
	MAGENTA(0x000000),
	LIGHT_BLUE(0x000000),
	YELLOW(0x000000),
	LIME(0x000000),
	PINK(0x000000),
	GRAY(0x000000),
	LIGHT_GRAY(0x000000),
	CYAN(0x000000),
	PURPLE(0xFFFFFF),
	BLUE(0xFFFFFF),
	BROWN(0xFFFFFF),
	GREEN(0xFFFFFF),
	RED(0xFFFFFF),
	BLACK(0xFFFFFF),
	TRANSPARENT(0x000000);

	public final int contrastTextColor;

	AEColor(int contrastText) {
		contrastTextColor = contrastText;
	}
}
