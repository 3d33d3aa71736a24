// Stand-in for AE2's AEColor: the dye colours plus transparent.
package appeng.api.util;

public enum AEColor {
    WHITE(0xBEBEBE, 0xDBDBDB, 0xFAFAFA, 0x000000),
    ORANGE(0xF99739, 0xFAAE44, 0xF4DEC3, 0x000000),
    MAGENTA(0x821E82, 0xB82AB8, 0xC598C8, 0x000000),
    LIGHT_BLUE(0x628DCB, 0x82ACE7, 0xD8F6FF, 0x000000),
    YELLOW(0xFFF7AA, 0xF8FF4A, 0xFFFFE8, 0x000000),
    LIME(0x7CFF4A, 0xBBFF51, 0xE7F7D7, 0x000000),
    PINK(0xDC8DB5, 0xF8B5D7, 0xF7DEEB, 0x000000),
    GRAY(0x7C7C7C, 0xA0A0A0, 0xC9C9C9, 0x000000),
    LIGHT_GRAY(0x9D9D9D, 0xCDCDCD, 0xEFEFEF, 0x000000),
    CYAN(0x2F9BA5, 0x51AAC6, 0xAEDDF4, 0x000000),
    PURPLE(0x8230B2, 0xA453CE, 0xC7A3CC, 0xFFFFFF),
    BLUE(0x2D29A0, 0x514AFF, 0xDDE6FF, 0xFFFFFF),
    BROWN(0x724E35, 0xB7967F, 0xE0D2C8, 0xFFFFFF),
    GREEN(0x45A021, 0x60E32E, 0xE3F2E3, 0xFFFFFF),
    RED(0xA50029, 0xFF003C, 0xFFE6ED, 0xFFFFFF),
    BLACK(0x2B2B2B, 0x565656, 0x848484, 0xFFFFFF),
    TRANSPARENT(0x1B2344, 0x895CA8, 0xD7BBEC, 0x000000);

    public final int blackVariant;
    public final int mediumVariant;
    public final int whiteVariant;
    public final int contrastTextColor;

    AEColor(int blackHex, int medHex, int whiteHex, int contrastText) {
        this.blackVariant = blackHex;
        this.mediumVariant = medHex;
        this.whiteVariant = whiteHex;
        this.contrastTextColor = contrastText;
    }
}
