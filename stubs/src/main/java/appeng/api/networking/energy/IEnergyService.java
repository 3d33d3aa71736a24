// Stand-in for AE2's IEnergyService.
package appeng.api.networking.energy;

import appeng.api.config.Actionable;
import appeng.api.networking.IGridService;

public interface IEnergyService extends IGridService, IEnergySource {
	double getStoredPower();

	double getMaxStoredPower();

	double getIdlePowerUsage();

	boolean isNetworkPowered();

	double injectPower(double amt, Actionable mode);
}
