// Stand-in for AE2's IAEPowerStorage.
package appeng.api.networking.energy;

import appeng.api.config.*;

public interface IAEPowerStorage extends IEnergySource {
	double injectAEPower(double amt, Actionable mode);

	double getAEMaxPower();

	double getAECurrentPower();

	boolean isAEPublicPowerStorage();

	AccessRestriction getPowerFlow();

	default int getPriority() {
		return 0;
	}
}
