// Stand-in for AE2's IEnergySource.
package appeng.api.networking.energy;

import appeng.api.config.*;

public interface IEnergySource {
	double extractAEPower(double amt, Actionable mode, PowerMultiplier usePowerMultiplier);
}
