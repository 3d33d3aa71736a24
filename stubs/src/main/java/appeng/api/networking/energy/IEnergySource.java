// Stand-in for AE2's IEnergySource: something AE energy can be drawn from.
package appeng.api.networking.energy;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;

public interface IEnergySource {
    /** Returns how much was (or, simulated, could be) extracted, in the caller's units. */
    double extractAEPower(double amt, Actionable mode, PowerMultiplier usePowerMultiplier);
}
