// Stand-in for AE2's IEnergyService: the grid's energy, drawn from and stored in its IAEPowerStorage providers.
package appeng.api.networking.energy;

import appeng.api.config.Actionable;
import appeng.api.networking.IGridService;

public interface IEnergyService extends IGridService, IEnergySource {
    double getStoredPower();

    double getMaxStoredPower();

    /** The sum of the nodes' idle usage per tick. */
    double getIdlePowerUsage();

    boolean isNetworkPowered();

    /** Returns the amount that could not be stored. */
    double injectPower(double amt, Actionable mode);
}
