// Stand-in for AE2's EnergyCellBlockEntity.
package appeng.blockentity.networking;

import appeng.api.config.*;
import appeng.api.networking.energy.IAEPowerStorage;
import appeng.block.networking.EnergyCellBlock;
import appeng.blockentity.grid.AENetworkBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class EnergyCellBlockEntity extends AENetworkBlockEntity implements IAEPowerStorage {
	private double stored;

	public EnergyCellBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		getMainNode().setIdlePowerUsage(0).addService(IAEPowerStorage.class, this);
	}

	private EnergyCellBlock getCellBlock() {
		return m_58900_().m_60734_() instanceof EnergyCellBlock cell ? cell : null;
	}

	@Override
	public double getAEMaxPower() {
		var cell = getCellBlock();
		return cell == null ? 0 : cell.getMaxPower();
	}

	@Override
	public double getAECurrentPower() {
		return stored;
	}

	@Override
	public double injectAEPower(double amt, Actionable mode) {
		double fits = Math.max(0, Math.min(amt, getAEMaxPower() - stored));
		if (mode == Actionable.MODULATE && fits > 0) {
			// Only the stored amount changes here; AE2 also updates the cell's fill-level block
			// state.
			stored += fits;
			saveChanges();
		}
		return amt - fits;
	}

	@Override
	public double extractAEPower(double amt, Actionable mode, PowerMultiplier usePowerMultiplier) {
		double taken = Math.min(usePowerMultiplier.multiply(amt), stored);
		if (mode == Actionable.MODULATE && taken > 0) {
			stored -= taken;
			saveChanges();
		}
		return usePowerMultiplier.divide(taken);
	}

	@Override
	public boolean isAEPublicPowerStorage() {
		return true;
	}

	@Override
	public AccessRestriction getPowerFlow() {
		return AccessRestriction.READ_WRITE;
	}

	@Override
	public int getPriority() {
		var cell = getCellBlock();
		return cell == null ? 0 : cell.getPriority();
	}

	@Override
	public void loadTag(CompoundTag data) {
		super.loadTag(data);
		stored = data.m_128459_("internalCurrentPower");
	}

	@Override
	protected void m_183515_(CompoundTag data) {
		super.m_183515_(data);
		data.m_128347_("internalCurrentPower", stored);
	}
}
