// Stand-in for AE2's CrankBlockEntity.
package appeng.blockentity.misc;

import appeng.api.implementations.blockentities.ICrankable;
import appeng.blockentity.AEBaseBlockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CrankBlockEntity extends AEBaseBlockEntity {
	public CrankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public boolean power() {
		if (f_58857_ == null || f_58857_.m_5776_()) {
			return false;
		}
		// Always turns the block below; AE2 turns the block on the side the crank is attached to.
		if (f_58857_.m_7702_(f_58858_.m_121945_(Direction.DOWN)) instanceof ICrankable crankable
				&& crankable.canTurn()) {
			crankable.applyTurn();
			return true;
		}
		return false;
	}
}
