package dev.ralmelor.crazyae2.common.util;

import java.text.DecimalFormat;

public final class Utils {

    private static final DecimalFormat COUNT = new DecimalFormat("#,##0");
    private static final DecimalFormat SHORT = new DecimalFormat("#,##0.##");
    private static final String[] BYTE_UNITS = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};

    private Utils() {
    }

    /** "1,073,741,824". */
    public static String formatCount(long count) {
        return COUNT.format(count);
    }

    /** Binary units: 2097152 shows as "2 MB". */
    public static String formatBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < BYTE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return SHORT.format(value) + " " + BYTE_UNITS[unit];
    }
}
