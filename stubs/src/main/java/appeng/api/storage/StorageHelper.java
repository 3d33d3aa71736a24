// Stand-in for AE2's StorageHelper.
package appeng.api.storage;

import java.util.function.BiFunction;

import appeng.api.config.*;
import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;

public final class StorageHelper {
	private StorageHelper() {
	}

	public static long poweredExtraction(IEnergySource energy, MEStorage inv, AEKey request, long amount,
			IActionSource src, Actionable mode) {
		return powered(energy, request, amount, mode, (n, m) -> inv.extract(request, n, m, src));
	}

	public static long poweredInsert(IEnergySource energy, MEStorage inv, AEKey input, long amount,
			IActionSource src, Actionable mode) {
		return powered(energy, input, amount, mode, (n, m) -> inv.insert(input, n, m, src));
	}

	private static long powered(IEnergySource energy, AEKey key, long amount, Actionable mode,
			BiFunction<Long, Actionable, Long> op) {
		long possible = op.apply(amount, Actionable.SIMULATE);
		double factor = Math.max(1.0, key.getAmountPerOperation());
		double power = energy.extractAEPower(possible / factor, Actionable.SIMULATE, PowerMultiplier.CONFIG);
		long n = Math.min((long) (power * factor + 0.9), possible);
		if (n <= 0 || mode == Actionable.SIMULATE) {
			return Math.max(0, n);
		}
		long done = op.apply(n, Actionable.MODULATE);
		energy.extractAEPower(done / factor, Actionable.MODULATE, PowerMultiplier.CONFIG);
		return done;
	}
}
