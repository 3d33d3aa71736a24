/*
 * Menu-opening entity block that forwards every neighbour change to its block entity so it
 * recomputes its redstone state. Which neighbour changed, where it is, and the piston flag are not
 * consulted.
 */
package dev.ralmelor.crazyae2.common.block.networking;

import dev.ralmelor.crazyae2.common.block.CrazyMenuBlock;
import dev.ralmelor.crazyae2.common.tile.networking.TileImprovedIOPort;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Entity block of the improved IO port; neighbour changes update its redstone state. */
public class BlockImprovedIOPort extends CrazyMenuBlock<TileImprovedIOPort> {

    public BlockImprovedIOPort() {
        super(metalProps(), CrazyContainers.IMPROVED_IO_PORT);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                        boolean movedByPiston) {
        var be = getBlockEntity(level, pos);
        // When no block entity is found, the change is ignored.
        if (be != null) {
            be.updateRedstoneState();
        }
    }
}
