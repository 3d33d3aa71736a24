/*
 * Energy cell block whose capacity comes from a supplier read on each call. The charge rate is
 * derived from that capacity.
 */
package dev.ralmelor.crazyae2.common.block.energycells;

import appeng.block.networking.EnergyCellBlock;

import java.util.function.DoubleSupplier;

public class CrazyEnergyCellBlock extends EnergyCellBlock {

    private final DoubleSupplier maxPower;
    private final int chargeRateDivider;

    public CrazyEnergyCellBlock(DoubleSupplier maxPower, int chargeRateDivider, int priority) {
        // Passes zeros to the parent. getMaxPower and getChargeRate supply the figures instead.
        super(0, 0, priority);
        this.maxPower = maxPower;
        this.chargeRateDivider = chargeRateDivider;
    }

    public double getMaxPower() {
        return maxPower.getAsDouble();
    }

    public double getChargeRate() {
        // For example, a maximum of 1000000 with a divider of 4 gives 250000. The division is on
        // doubles, so a divider of 0 yields infinity or NaN rather than throwing.
        return getMaxPower() / chargeRateDivider;
    }
}
