// Stand-in for AE2's ICraftingMachine.
package appeng.api.implementations.blockentities;

import javax.annotation.Nullable;

import appeng.api.crafting.IPatternDetails;
import appeng.api.stacks.KeyCounter;
import appeng.capabilities.Capabilities;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface ICraftingMachine {
	@Nullable
	static ICraftingMachine of(@Nullable BlockEntity blockEntity, Direction side) {
		return blockEntity == null ? null : blockEntity.getCapability(Capabilities.CRAFTING_MACHINE, side).orElse(null);
	}

	boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputs, Direction ejectionDirection);

	boolean acceptsPlans();
}
