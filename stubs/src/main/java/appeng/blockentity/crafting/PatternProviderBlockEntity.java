// Stand-in for AE2's PatternProviderBlockEntity.
package appeng.blockentity.crafting;

import java.util.*;

import appeng.blockentity.grid.AENetworkBlockEntity;
import appeng.helpers.patternprovider.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class PatternProviderBlockEntity extends AENetworkBlockEntity implements PatternProviderLogicHost {
	protected final PatternProviderLogic logic = createLogic();

	public PatternProviderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected PatternProviderLogic createLogic() {
		return new PatternProviderLogic(getMainNode(), this);
	}

	@Override
	public PatternProviderLogic getLogic() {
		return logic;
	}

	@Override
	public BlockEntity getBlockEntity() {
		return this;
	}

	@Override
	public EnumSet<Direction> getTargets() {
		return EnumSet.allOf(Direction.class);
	}

	@Override
	public void onReady() {
		super.onReady();
		logic.updatePatterns();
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
