// Stand-in for AE2's StorageHelper: insert and extract against ME storage paying AE energy per operation.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;

public final class StorageHelper {
    private StorageHelper() {
    }

    /**
     * Extracts up to amount, limited by the energy available: one AE per operation (an operation is the key type's
     * amount per operation, e.g. one item or 125 mB).
     */
    public static long poweredExtraction(IEnergySource energy, MEStorage inv, AEKey request, long amount,
            IActionSource src, Actionable mode) {
        long retrieved = inv.extract(request, amount, Actionable.SIMULATE, src);
        if (retrieved <= 0) {
            return 0;
        }
        double energyFactor = Math.max(1.0, request.getAmountPerOperation());
        double availablePower = energy.extractAEPower(retrieved / energyFactor, Actionable.SIMULATE,
                PowerMultiplier.CONFIG);
        long itemToExtract = Math.min((long) (availablePower * energyFactor + 0.9), retrieved);
        if (itemToExtract <= 0) {
            return 0;
        }
        if (mode == Actionable.SIMULATE) {
            return itemToExtract;
        }
        long extracted = inv.extract(request, itemToExtract, Actionable.MODULATE, src);
        if (extracted > 0) {
            energy.extractAEPower(extracted / energyFactor, Actionable.MODULATE, PowerMultiplier.CONFIG);
        }
        return extracted;
    }

    /** Inserts up to amount, limited by the energy available, at the same cost as extraction. */
    public static long poweredInsert(IEnergySource energy, MEStorage inv, AEKey input, long amount,
            IActionSource src, Actionable mode) {
        long inserted = inv.insert(input, amount, Actionable.SIMULATE, src);
        if (inserted <= 0) {
            return 0;
        }
        double energyFactor = Math.max(1.0, input.getAmountPerOperation());
        double availablePower = energy.extractAEPower(inserted / energyFactor, Actionable.SIMULATE,
                PowerMultiplier.CONFIG);
        long toInsert = Math.min((long) (availablePower * energyFactor + 0.9), inserted);
        if (toInsert <= 0) {
            return 0;
        }
        if (mode == Actionable.SIMULATE) {
            return toInsert;
        }
        long done = inv.insert(input, toInsert, Actionable.MODULATE, src);
        if (done > 0) {
            energy.extractAEPower(done / energyFactor, Actionable.MODULATE, PowerMultiplier.CONFIG);
        }
        return done;
    }
}
