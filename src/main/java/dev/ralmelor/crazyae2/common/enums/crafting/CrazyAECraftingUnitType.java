/*
 * Defines the mod's crafting CPU blocks as AE2 crafting unit types, each carrying a storage size
 * in KiB, an accelerator thread count and a block name. Accelerators have zero storage, storage
 * units have zero threads, and the combiner has both at zero. AE2 reads these through
 * getStorageBytes and getAcceleratorThreads. fromStack maps an item stack back to its type by
 * comparing it against the item of each type's crafting block.
 */
package dev.ralmelor.crazyae2.common.enums.crafting;

import appeng.block.crafting.ICraftingUnitType;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;

import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public enum CrazyAECraftingUnitType implements ICraftingUnitType {
    /**
     * Zero storage and zero threads, so it adds no capacity or speed and isAccelerator is false
     * for it.
     */
    COMBINER(0L, 0, "crafting_units_combiner"),

    ACCELERATOR_4X(0L, 4, "4x_crafting_accelerator"),
    ACCELERATOR_16X(0L, 16, "16x_crafting_accelerator"),
    ACCELERATOR_64X(0L, 64, "64x_crafting_accelerator"),
    ACCELERATOR_256X(0L, 256, "256x_crafting_accelerator"),
    ACCELERATOR_1024X(0L, 1024, "1024x_crafting_accelerator"),
    ACCELERATOR_4096X(0L, 4096, "4096x_crafting_accelerator"),
    ACCELERATOR_16384X(0L, 16384, "16384x_crafting_accelerator"),
    ACCELERATOR_65536X(0L, 65536, "65536x_crafting_accelerator"),
    ACCELERATOR_262144X(0L, 262144, "262144x_crafting_accelerator"),
    ACCELERATOR_1048576X(0L, 1048576, "1048576x_crafting_accelerator"),
    ACCELERATOR_4194304X(0L, 4194304, "4194304x_crafting_accelerator"),

    ACCELERATOR_CREATIVE(0L, 268435456, "creative_crafting_accelerator"),

    STORAGE_1MB(1024L, 0, "1mb_crafting_storage"),
    STORAGE_4MB(4096L, 0, "4mb_crafting_storage"),
    STORAGE_16MB(16384L, 0, "16mb_crafting_storage"),
    STORAGE_64MB(65536L, 0, "64mb_crafting_storage"),
    STORAGE_256MB(262144L, 0, "256mb_crafting_storage"),
    STORAGE_1GB(1048576L, 0, "1gb_crafting_storage"),
    STORAGE_2GB(2097152L, 0, "2gb_crafting_storage"),
    STORAGE_8GB(8388608L, 0, "8gb_crafting_storage"),
    STORAGE_32GB(33554432L, 0, "32gb_crafting_storage"),
    STORAGE_128GB(134217728L, 0, "128gb_crafting_storage"),

    /**
     * 4398046511104 KiB is 2^42, giving 2^52 bytes after the multiply in getStorageBytes, still
     * well inside a long.
     */
    STORAGE_CREATIVE(4398046511104L, 0, "creative_crafting_storage");

    private final long storageKb;
    private final int accelCount;
    private final String name;

    CrazyAECraftingUnitType(long storageKb, int accelCount, String name) {
        this.storageKb = storageKb;
        this.accelCount = accelCount;
        this.name = name;
    }

    public boolean isAccelerator() {
        return this.accelCount > 0;
    }

    public boolean isCreative() {
        return this == ACCELERATOR_CREATIVE || this == STORAGE_CREATIVE;
    }

    public int getAccelCount() {
        return this.accelCount;
    }

    @Override
    public long getStorageBytes() {
        return 1024L * this.storageKb;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int getAcceleratorThreads() {
        return getAccelCount();
    }

    public Item getItemFromType() {
        return CrazyBlocks.getCraftingBlock(this).m_5456_();
    }

    /**
     * Scans the constants in declaration order and returns the first whose crafting block item
     * matches through m_150930_; a null stack, or one for which m_41619_ is true, yields empty.
     */
    public static Optional<CrazyAECraftingUnitType> fromStack(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return Optional.empty();
        }

        for (CrazyAECraftingUnitType type : values()) {
            // COMBINER is skipped, so it is never returned.
            if (type == COMBINER) continue;
            if (stack.m_150930_(type.getItemFromType())) {
                return Optional.of(type);
            }
        }

        return Optional.empty();
    }
}
