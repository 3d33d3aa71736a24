// Stand-in for AE2's EnergyCellBlock.
package appeng.block.networking;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.networking.EnergyCellBlockEntity;

public class EnergyCellBlock extends AEBaseEntityBlock<EnergyCellBlockEntity> {
	private final double maxPower;
	private final double chargeRate;
	private final int priority;

	public EnergyCellBlock(double maxPower, double chargeRate, int priority) {
		super(metalProps());
		this.maxPower = maxPower;
		this.chargeRate = chargeRate;
		this.priority = priority;
	}

	public double getMaxPower() {
		return maxPower;
	}

	public double getChargeRate() {
		return chargeRate;
	}

	public int getPriority() {
		return priority;
	}
}
