// Stand-in for AE2's IAEPowerStorage: a grid energy store (cell, panel) with capacity, flow and priority.
package appeng.api.networking.energy;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;

public interface IAEPowerStorage extends IEnergySource {
    /** Returns the amount that could not be stored. */
    double injectAEPower(double amt, Actionable mode);

    double getAEMaxPower();

    double getAECurrentPower();

    /** Only public storages take part in the grid's energy. */
    boolean isAEPublicPowerStorage();

    AccessRestriction getPowerFlow();

    /** Higher priorities are drawn from and filled first. */
    default int getPriority() {
        return 0;
    }
}
