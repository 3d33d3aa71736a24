// Stand-in for AE2's MEStorage: an inventory of keys with amounts, insert/extract with simulate or modulate.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;

public interface MEStorage {
    default boolean isPreferredStorageFor(AEKey what, IActionSource source) {
        return false;
    }

    /** Returns the amount inserted (or, simulated, that could be). */
    default long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        return 0;
    }

    /** Returns the amount extracted (or, simulated, that could be). */
    default long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        return 0;
    }

    /** Adds everything this storage holds to out. */
    default void getAvailableStacks(KeyCounter out) {
    }

    default KeyCounter getAvailableStacks() {
        KeyCounter result = new KeyCounter();
        getAvailableStacks(result);
        return result;
    }
}
