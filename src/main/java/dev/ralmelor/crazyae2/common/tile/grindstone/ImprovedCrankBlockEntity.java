/*
 * Block entity for the improved crank. It takes all its behaviour from AE2's crank block entity
 * and passes its type, position and state through.
 */
package dev.ralmelor.crazyae2.common.tile.grindstone;

import appeng.blockentity.misc.CrankBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** AE2's crank block entity for the improved crank. */
public class ImprovedCrankBlockEntity extends CrankBlockEntity {

    public ImprovedCrankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
