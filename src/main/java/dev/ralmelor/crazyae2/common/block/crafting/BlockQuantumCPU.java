/*
 * Quantum CPU block that reuses the combiner block's interaction path with
 * QuantumCpuUnitType.INSTANCE as its unit type.
 */
package dev.ralmelor.crazyae2.common.block.crafting;

import dev.ralmelor.crazyae2.common.enums.crafting.QuantumCpuUnitType;
import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;

import net.minecraft.world.entity.player.Player;

public class BlockQuantumCPU extends BlockCraftingUnitsCombiner {

    public BlockQuantumCPU() {
        super(QuantumCpuUnitType.INSTANCE);
    }

    @Override
    protected void openMenu(Player player, TileCraftingUnitsCombiner be) {
        // Leaves menu opening to the block entity. A block entity that is not a TileQuantumCPU
        // gets no menu, yet the click still returns the result built in the parent.
        if (be instanceof TileQuantumCPU qcpu) {
            qcpu.openMenu(player);
        }
    }
}
