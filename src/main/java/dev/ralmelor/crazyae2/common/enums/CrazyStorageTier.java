/*
 * Describes each storage cell tier as an immutable record that holds its order index, display
 * prefix, byte capacity, idle power drain and a supplier of its component item, and defines ten
 * tiers as constants. Each getComponent call fetches the component through the supplier, rather
 * than at construction.
 */
package dev.ralmelor.crazyae2.common.enums;

import dev.ralmelor.crazyae2.common.definitions.CrazyItems;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public record CrazyStorageTier(
        int index,
        String namePrefix,
        long bytes,
        double idleDrain,
        Supplier<? extends Item> componentSupplier) {

    public Item getComponent() {
        return componentSupplier.get();
    }

    /**
     * Capacities are powers of two, with 1048576 being 2^20; each step quadruples except 1GB to
     * 2GB, which doubles.
     */
    public static final CrazyStorageTier SIZE_1MB = new CrazyStorageTier(1, "1MB", 1048576L, 6.0D, CrazyItems.CELL_COMPONENT_1MB);
    public static final CrazyStorageTier SIZE_4MB = new CrazyStorageTier(2, "4MB", 4194304L, 10.0D, CrazyItems.CELL_COMPONENT_4MB);
    public static final CrazyStorageTier SIZE_16MB = new CrazyStorageTier(3, "16MB", 16777216L, 12.0D, CrazyItems.CELL_COMPONENT_16MB);
    public static final CrazyStorageTier SIZE_64MB = new CrazyStorageTier(4, "64MB", 67108864L, 16.0D, CrazyItems.CELL_COMPONENT_64MB);
    public static final CrazyStorageTier SIZE_256MB = new CrazyStorageTier(5, "256MB", 268435456L, 20.0D, CrazyItems.CELL_COMPONENT_256MB);

    public static final CrazyStorageTier SIZE_1GB = new CrazyStorageTier(6, "1GB", 1073741824L, 24.0D, CrazyItems.CELL_COMPONENT_1GB);
    /**
     * 2147483648 is 2^31, one past Integer.MAX_VALUE, so bytes must stay a long from this tier up.
     */
    public static final CrazyStorageTier SIZE_2GB = new CrazyStorageTier(7, "2GB", 2147483648L, 32.0D, CrazyItems.CELL_COMPONENT_2GB);
    public static final CrazyStorageTier SIZE_8GB = new CrazyStorageTier(8, "8GB", 8589934592L, 48.0D, CrazyItems.CELL_COMPONENT_8GB);
    public static final CrazyStorageTier SIZE_32GB = new CrazyStorageTier(9, "32GB", 34359738368L, 64.0D, CrazyItems.CELL_COMPONENT_32GB);
    public static final CrazyStorageTier SIZE_128GB = new CrazyStorageTier(10, "128GB", 137438953472L, 96.0D, CrazyItems.CELL_COMPONENT_128GB);
}
