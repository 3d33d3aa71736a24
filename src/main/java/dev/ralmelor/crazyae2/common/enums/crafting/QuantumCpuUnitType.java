/*
 * Provides a single crafting unit type for the quantum CPU block that reports no storage bytes and
 * no accelerator threads, and resolves its item from CrazyBlocks.QUANTUM_CPU.
 */
package dev.ralmelor.crazyae2.common.enums.crafting;

import appeng.block.crafting.ICraftingUnitType;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;

import net.minecraft.world.item.Item;

public enum QuantumCpuUnitType implements ICraftingUnitType {
    INSTANCE;

    @Override
    public long getStorageBytes() {
        return 0;
    }

    @Override
    public int getAcceleratorThreads() {
        return 0;
    }

    public Item getItemFromType() {
        return CrazyBlocks.QUANTUM_CPU.get().m_5456_();
    }
}
