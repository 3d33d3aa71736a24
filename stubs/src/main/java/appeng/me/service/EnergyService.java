// Stand-in for AE2's EnergyService.
package appeng.me.service;

import java.util.*;

import appeng.api.config.*;
import appeng.api.networking.*;
import appeng.api.networking.energy.*;
import appeng.me.Grid;

public class EnergyService implements IEnergyService, IGridServiceProvider {
	private final Grid grid;
	private boolean powered;

	public EnergyService(Grid grid) {
		this.grid = grid;
	}

	private List<IAEPowerStorage> providers() {
		List<IAEPowerStorage> result = new ArrayList<>();
		for (IGridNode node : grid.getNodes()) {
			IAEPowerStorage storage = node.getService(IAEPowerStorage.class);
			if (storage != null && storage.isAEPublicPowerStorage()) {
				result.add(storage);
			}
		}
		result.sort(Comparator.comparingInt(IAEPowerStorage::getPriority).reversed());
		return result;
	}

	@Override
	public double extractAEPower(double amt, Actionable mode, PowerMultiplier usePowerMultiplier) {
		double needed = usePowerMultiplier.multiply(amt);
		double extracted = 0;
		for (IAEPowerStorage storage : providers()) {
			if (extracted < needed && storage.getPowerFlow().isAllowExtraction()) {
				extracted += storage.extractAEPower(needed - extracted, mode, PowerMultiplier.ONE);
			}
		}
		if (mode == Actionable.MODULATE && extracted > 0) {
			updatePowerState();
		}
		return usePowerMultiplier.divide(extracted);
	}

	@Override
	public double injectPower(double amt, Actionable mode) {
		double left = amt;
		for (IAEPowerStorage storage : providers()) {
			if (left > 0 && storage.getPowerFlow().isAllowInsertion()) {
				left = storage.injectAEPower(left, mode);
			}
		}
		if (mode == Actionable.MODULATE && left < amt) {
			updatePowerState();
		}
		return left;
	}

	@Override
	public double getStoredPower() {
		return providers().stream().mapToDouble(IAEPowerStorage::getAECurrentPower).sum();
	}

	@Override
	public double getMaxStoredPower() {
		return providers().stream().mapToDouble(IAEPowerStorage::getAEMaxPower).sum();
	}

	@Override
	public double getIdlePowerUsage() {
		double sum = 0;
		for (IGridNode node : grid.getNodes()) {
			sum += node.getIdlePowerUsage();
		}
		return sum;
	}

	@Override
	public boolean isNetworkPowered() {
		return powered;
	}

	public void updatePowerState() {
		setPowered(getStoredPower() > 0);
	}

	private void setPowered(boolean value) {
		if (value != powered) {
			powered = value;
			grid.notifyPowerChange();
		}
	}

	@Override
	public void onServerStartTick() {
		double idle = getIdlePowerUsage();
		if (idle <= 0) {
			updatePowerState();
			return;
		}
		boolean paid = extractAEPower(idle, Actionable.SIMULATE, PowerMultiplier.ONE) >= idle - 0.0001;
		if (paid) {
			extractAEPower(idle, Actionable.MODULATE, PowerMultiplier.ONE);
		}
		setPowered(paid);
	}
}
