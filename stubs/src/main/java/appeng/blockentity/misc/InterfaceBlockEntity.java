// Stand-in for AE2's InterfaceBlockEntity.
package appeng.blockentity.misc;

import java.util.List;

import appeng.blockentity.grid.AENetworkBlockEntity;
import appeng.helpers.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class InterfaceBlockEntity extends AENetworkBlockEntity implements InterfaceLogicHost {
	protected final InterfaceLogic logic = createLogic();

	public InterfaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected InterfaceLogic createLogic() {
		return new InterfaceLogic(getMainNode(), this, getItemFromBlockEntity());
	}

	@Override
	public InterfaceLogic getInterfaceLogic() {
		return logic;
	}

	@Override
	public void loadTag(CompoundTag data) {
		super.loadTag(data);
		logic.readFromNBT(data);
	}

	@Override
	protected void m_183515_(CompoundTag data) {
		super.m_183515_(data);
		logic.writeToNBT(data);
	}

	@Override
	public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
		super.addAdditionalDrops(level, pos, drops);
		logic.addDrops(drops);
	}
}
