/*
 * Does the same counting for a networked block entity that has no inventory. The count is a double
 * and is saved and loaded under the key completedOperations. m_183515_ and loadTag each call the
 * parent method first, so the parent's data is handled before the counter's. Callers raise the
 * count by one or by any amount and read it with getCompletedOperations.
 */
package dev.ralmelor.crazyae2.common.tile.base;

import appeng.blockentity.grid.AENetworkBlockEntity;

import dev.ralmelor.crazyae2.common.interfaces.IOperationsCounterTile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Networked tile that counts its completed operations and stores the count in its NBT data.
 */
public abstract class CrazyAENetworkTileOC extends AENetworkBlockEntity implements IOperationsCounterTile {
    /**
     * Starts at 0 and is overwritten whenever loadTag runs.
     */
    protected double completedOperations;

    public CrazyAENetworkTileOC(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState blockState) {
        super(tileEntityTypeIn, pos, blockState);
    }

    @Override
    public void m_183515_(final CompoundTag data) {
        super.m_183515_(data);
        data.m_128347_("completedOperations", this.completedOperations);
    }

    @Override
    public void loadTag(final CompoundTag data) {
        super.loadTag(data);
        this.completedOperations = data.m_128459_("completedOperations");
    }

    @Override
    public double getCompletedOperations() {
        return this.completedOperations;
    }

    @Override
    public void addCompletedOperations() {
        this.completedOperations += 1D;
    }

    @Override
    public void addCompletedOperations(double amt) {
        // Fractions add up over calls; for example, three calls with 0.25 raise 1 to 1.75.
        this.completedOperations += amt;
    }
}
