/*
 * Formatting helpers for counts and byte sizes, plus a helper that pushes a pending KeyCounter
 * into a grid's network storage and keeps only what was not accepted.
 */
package dev.ralmelor.crazyae2.common.util;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.KeyCounter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.annotation.Nullable;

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
        // Divides by 1024 until the value is below 1024 or the unit reaches EB: 1536 becomes "1.5
        // KB", while 1000 stays "1,000 B".
        while (value >= 1024 && unit < BYTE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return SHORT.format(value) + " " + BYTE_UNITS[unit];
    }

    /** Moves what the grid's storage takes out of pending; true when anything moved. */
    public static boolean insertIntoGrid(KeyCounter pending, @Nullable IGrid grid, IActionSource source) {
        if (grid == null) {
            return false;
        }
        var storage = grid.getStorageService().getInventory();
        boolean changed = false;
        // Iterates over a copy of the keys because entries are reduced inside the loop.
        for (var key : new ArrayList<>(pending.keySet())) {
            // Each key offers its full pending amount; a partial insert leaves the rest pending
            // for a later call.
            long inserted = storage.insert(key, pending.get(key), Actionable.MODULATE, source);
            if (inserted > 0) {
                pending.remove(key, inserted);
                changed = true;
            }
        }
        // Drops keys whose remaining amount reached zero, so pending holds only what is still
        // waiting to go in.
        pending.removeZeros();
        return changed;
    }
}
