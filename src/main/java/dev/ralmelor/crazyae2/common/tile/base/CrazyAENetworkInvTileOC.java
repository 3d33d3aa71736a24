/*
 * Tracks how many operations a networked inventory block entity has finished, as a double so that
 * fractional amounts can be added. m_183515_ passes the count and the key completedOperations to
 * the tag after the parent class has written its own data. loadTag reads the same key back, so
 * both methods must use the same key.
 */
package dev.ralmelor.crazyae2.common.tile.base;

import appeng.blockentity.grid.AENetworkInvBlockEntity;

import dev.ralmelor.crazyae2.common.interfaces.IOperationsCounterTile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Networked inventory tile that counts its completed operations and stores the count in its NBT data.
 */
public abstract class CrazyAENetworkInvTileOC extends AENetworkInvBlockEntity implements IOperationsCounterTile {
    /**
     * Holds 0 on a new instance until loadTag replaces it with the stored value.
     */
    protected double completedOperations;

    public CrazyAENetworkInvTileOC(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState blockState) {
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
        // Adds amt exactly as given; for example, two calls with 0.5 raise 3 to 4.
        this.completedOperations += amt;
    }
}
