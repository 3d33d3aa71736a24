package dev.ralmelor.crazyae2.common.block.crafting;

import dev.ralmelor.crazyae2.common.block.CrazyMenuBlock;
import dev.ralmelor.crazyae2.common.tile.crafting.TileImprovedMAC;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

/** Entity block of the improved molecular assembler; using it opens its menu. */
public class BlockImprovedMAC extends CrazyMenuBlock<TileImprovedMAC> {

    public BlockImprovedMAC(Properties props) {
        // The menu type goes in as a supplier and is only read when a player uses the block.
        super(props, CrazyContainers.IMPROVED_MAC);
    }
}
