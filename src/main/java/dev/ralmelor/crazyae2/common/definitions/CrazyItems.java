/*
 * Declares the mod's items and registers each one through CrazyRegistries.ITEMS: storage
 * components, item and fluid storage cells, portable cells, two material items, three upgrade
 * cards and a colorizer tool. Registration runs as the static fields initialize, top to bottom,
 * and calling init() is what starts that. The cell() and portable() helpers wrap item construction
 * in a supplier and also record each returned RegistryObject in a list, which getCells and
 * getPortableCells expose read-only. Each cell reads its idle drain and capacity from a
 * CrazyStorageTier, and its component through the matching component field, so declaration order
 * matters here.
 */
package dev.ralmelor.crazyae2.common.definitions;

import appeng.api.stacks.AEKeyType;
import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEItems;
import appeng.items.materials.MaterialItem;
import appeng.menu.me.common.MEStorageMenu;

import dev.ralmelor.crazyae2.common.enums.CrazyStorageTier;
import dev.ralmelor.crazyae2.common.item.cell.CrazyAEStorageCell;
import dev.ralmelor.crazyae2.common.item.cell.CrazyPortableCellItem;
import dev.ralmelor.crazyae2.common.item.material.CrazyStorageComponentItem;
import dev.ralmelor.crazyae2.common.item.tools.ToolColorizer;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

public final class CrazyItems {

    /**
     * Holds every RegistryObject returned by cell(), in registration order: the ten item cells,
     * then the ten fluid cells. Static initializers run in textual order, so this list must be
     * declared above the first cell() call; otherwise add() would run against a field that is
     * still null.
     */
    private static final List<RegistryObject<? extends Item>> CELLS = new ArrayList<>();
    /**
     * Holds every RegistryObject returned by portable(), in the same order as the fields below:
     * ten item portables, then ten fluid portables. The declaration-order rule for CELLS applies
     * here too.
     */
    private static final List<RegistryObject<? extends Item>> PORTABLE_CELLS = new ArrayList<>();

    private CrazyItems() {}

    /**
     * Hands the supplier to the registry without calling it, so the Item instance is built
     * whenever the registry invokes the supplier, not while this class initializes. The returned
     * handle is what each public field stores.
     */
    private static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> itemSupplier) {
        return CrazyRegistries.ITEMS.register(name, itemSupplier);
    }

    /**
     * Passed as the type-count argument: ITEM_TYPES for item cells and item portables, FLUID_TYPES
     * for the fluid variants. BYTES_PER_TYPE goes to every cell() call unchanged.
     */
    private static final int ITEM_TYPES = 63;
    private static final int FLUID_TYPES = 18;
    private static final int BYTES_PER_TYPE = 1;

    /**
     * Registers a component that carries its size in kilobytes, at 1024 per MB. For example, 128GB
     * is 128 × 1048576 = 134217728. Item and fluid components of the same size get identical
     * values under different registry names. Components are not added to either tracking list.
     */
    private static RegistryObject<CrazyStorageComponentItem> component(String name, long kilobytes) {
        return registerItem(name, () -> new CrazyStorageComponentItem(
                new Item.Properties(), kilobytes));
    }

    /**
     * Builds a storage cell from a component, a housing and a tier, and records it in CELLS. The
     * component is taken as a Supplier and read only inside the lambda, so it resolves when the
     * registry builds this cell. Even so, the component field must already be initialized when
     * cell() is called, because a later-declared field would still be null and get() would fail.
     */
    private static RegistryObject<CrazyAEStorageCell> cell(String name, Supplier<? extends ItemLike> component,
                                                           ItemLike housing, CrazyStorageTier tier, int types,
                                                           AEKeyType keyType) {
        // The capacity argument is tier.bytes() / 1024L, which uses integer division and drops any
        // remainder. A tier reporting 1048576 bytes, for instance, passes 1024. The idle drain
        // comes straight from the tier.
        var ro = registerItem(name, () -> new CrazyAEStorageCell(
                new Item.Properties().m_41487_(1),
                component.get(),
                housing,
                tier.idleDrain(),
                tier.bytes() / 1024L,
                BYTES_PER_TYPE,
                types,
                keyType
        ));
        // Only the handle is stored here. Its Item does not exist until the registry calls the
        // supplier.
        CELLS.add(ro);
        return ro;
    }

    private static RegistryObject<CrazyPortableCellItem> portable(String name, CrazyStorageTier tier, AEKeyType keyType) {
        // Compares against AEKeyType.items() by reference. Any other key type, not only fluids,
        // takes the fluid branch of every ternary below.
        final boolean items = keyType == AEKeyType.items();
        // The items flag selects three values together: the type count, the MEStorageMenu portable
        // cell type, and the last constructor argument (0x80CAFF for items, 0xFF8000 otherwise).
        // The tier is passed through whole, unlike cell(), which splits out its fields.
        var ro = registerItem(name, () -> new CrazyPortableCellItem(
                keyType,
                items ? ITEM_TYPES : FLUID_TYPES,
                items ? MEStorageMenu.PORTABLE_ITEM_CELL_TYPE : MEStorageMenu.PORTABLE_FLUID_CELL_TYPE,
                tier,
                new Item.Properties().m_41487_(1),
                items ? 0x80CAFF : 0xFF8000
        ));
        // Recorded for getPortableCells, in declaration order.
        PORTABLE_CELLS.add(ro);
        return ro;
    }

    /**
     * Item-cell components. These must stay above ITEM_CELL_* because each cell() call reads its
     * component field when the call runs.
     */
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_1MB = component("storage_cell_component_1mb", 1024L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_4MB = component("storage_cell_component_4mb", 4096L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_16MB = component("storage_cell_component_16mb", 16384L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_64MB = component("storage_cell_component_64mb", 65536L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_256MB = component("storage_cell_component_256mb", 262144L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_1GB = component("storage_cell_component_1gb", 1048576L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_2GB = component("storage_cell_component_2gb", 2097152L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_8GB = component("storage_cell_component_8gb", 8388608L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_32GB = component("storage_cell_component_32gb", 33554432L);
    public static final RegistryObject<CrazyStorageComponentItem> CELL_COMPONENT_128GB = component("storage_cell_component_128gb", 134217728L);

    /**
     * Fluid-cell components, with the same kilobyte values as the item set. They must stay above
     * FLUID_CELL_* for the same reason.
     */
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_1MB = component("fluid_storage_cell_component_1mb", 1024L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_4MB = component("fluid_storage_cell_component_4mb", 4096L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_16MB = component("fluid_storage_cell_component_16mb", 16384L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_64MB = component("fluid_storage_cell_component_64mb", 65536L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_256MB = component("fluid_storage_cell_component_256mb", 262144L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_1GB = component("fluid_storage_cell_component_1gb", 1048576L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_2GB = component("fluid_storage_cell_component_2gb", 2097152L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_8GB = component("fluid_storage_cell_component_8gb", 8388608L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_32GB = component("fluid_storage_cell_component_32gb", 33554432L);
    public static final RegistryObject<CrazyStorageComponentItem> FLUID_CELL_COMPONENT_128GB = component("fluid_storage_cell_component_128gb", 134217728L);

    /**
     * Item cells pair each item component with AEItems.ITEM_CELL_HOUSING and ITEM_TYPES. The tier
     * constant must match the component size, since capacity comes from the tier and not from the
     * component.
     */
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_1MB = cell("item_cell_1mb",
            CELL_COMPONENT_1MB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_1MB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_4MB = cell("item_cell_4mb",
            CELL_COMPONENT_4MB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_4MB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_16MB = cell("item_cell_16mb",
            CELL_COMPONENT_16MB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_16MB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_64MB = cell("item_cell_64mb",
            CELL_COMPONENT_64MB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_64MB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_256MB = cell("item_cell_256mb",
            CELL_COMPONENT_256MB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_256MB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_1GB = cell("item_cell_1gb",
            CELL_COMPONENT_1GB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_1GB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_2GB = cell("item_cell_2gb",
            CELL_COMPONENT_2GB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_2GB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_8GB = cell("item_cell_8gb",
            CELL_COMPONENT_8GB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_8GB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_32GB = cell("item_cell_32gb",
            CELL_COMPONENT_32GB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_32GB, ITEM_TYPES, AEKeyType.items());
    public static final RegistryObject<CrazyAEStorageCell> ITEM_CELL_128GB = cell("item_cell_128gb",
            CELL_COMPONENT_128GB, AEItems.ITEM_CELL_HOUSING, CrazyStorageTier.SIZE_128GB, ITEM_TYPES, AEKeyType.items());

    /**
     * Fluid cells use FLUID_CELL_HOUSING, FLUID_TYPES and AEKeyType.fluids(), with the same tier
     * progression as the item cells.
     */
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_1MB = cell("fluid_cell_1mb",
            FLUID_CELL_COMPONENT_1MB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_1MB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_4MB = cell("fluid_cell_4mb",
            FLUID_CELL_COMPONENT_4MB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_4MB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_16MB = cell("fluid_cell_16mb",
            FLUID_CELL_COMPONENT_16MB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_16MB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_64MB = cell("fluid_cell_64mb",
            FLUID_CELL_COMPONENT_64MB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_64MB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_256MB = cell("fluid_cell_256mb",
            FLUID_CELL_COMPONENT_256MB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_256MB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_1GB = cell("fluid_cell_1gb",
            FLUID_CELL_COMPONENT_1GB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_1GB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_2GB = cell("fluid_cell_2gb",
            FLUID_CELL_COMPONENT_2GB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_2GB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_8GB = cell("fluid_cell_8gb",
            FLUID_CELL_COMPONENT_8GB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_8GB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_32GB = cell("fluid_cell_32gb",
            FLUID_CELL_COMPONENT_32GB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_32GB, FLUID_TYPES, AEKeyType.fluids());
    public static final RegistryObject<CrazyAEStorageCell> FLUID_CELL_128GB = cell("fluid_cell_128gb",
            FLUID_CELL_COMPONENT_128GB, AEItems.FLUID_CELL_HOUSING, CrazyStorageTier.SIZE_128GB, FLUID_TYPES, AEKeyType.fluids());

    /**
     * Item portables: passing AEKeyType.items() makes portable() pick ITEM_TYPES and the item menu
     * type.
     */
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_1MB = portable("portable_cell_1mb", CrazyStorageTier.SIZE_1MB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_4MB = portable("portable_cell_4mb", CrazyStorageTier.SIZE_4MB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_16MB = portable("portable_cell_16mb", CrazyStorageTier.SIZE_16MB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_64MB = portable("portable_cell_64mb", CrazyStorageTier.SIZE_64MB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_256MB = portable("portable_cell_256mb", CrazyStorageTier.SIZE_256MB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_1GB = portable("portable_cell_1gb", CrazyStorageTier.SIZE_1GB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_2GB = portable("portable_cell_2gb", CrazyStorageTier.SIZE_2GB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_8GB = portable("portable_cell_8gb", CrazyStorageTier.SIZE_8GB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_32GB = portable("portable_cell_32gb", CrazyStorageTier.SIZE_32GB, AEKeyType.items());
    public static final RegistryObject<CrazyPortableCellItem> PORTABLE_CELL_128GB = portable("portable_cell_128gb", CrazyStorageTier.SIZE_128GB, AEKeyType.items());

    /**
     * Fluid portables: AEKeyType.fluids() fails the items check, so these get FLUID_TYPES and the
     * fluid menu type.
     */
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_1MB = portable("fluid_portable_cell_1mb", CrazyStorageTier.SIZE_1MB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_4MB = portable("fluid_portable_cell_4mb", CrazyStorageTier.SIZE_4MB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_16MB = portable("fluid_portable_cell_16mb", CrazyStorageTier.SIZE_16MB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_64MB = portable("fluid_portable_cell_64mb", CrazyStorageTier.SIZE_64MB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_256MB = portable("fluid_portable_cell_256mb", CrazyStorageTier.SIZE_256MB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_1GB = portable("fluid_portable_cell_1gb", CrazyStorageTier.SIZE_1GB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_2GB = portable("fluid_portable_cell_2gb", CrazyStorageTier.SIZE_2GB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_8GB = portable("fluid_portable_cell_8gb", CrazyStorageTier.SIZE_8GB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_32GB = portable("fluid_portable_cell_32gb", CrazyStorageTier.SIZE_32GB, AEKeyType.fluids());
    public static final RegistryObject<CrazyPortableCellItem> FLUID_PORTABLE_CELL_128GB = portable("fluid_portable_cell_128gb", CrazyStorageTier.SIZE_128GB, AEKeyType.fluids());

    /**
     * Plain MaterialItems with default properties. Neither tracking list includes them.
     */
    public static final RegistryObject<MaterialItem> FLUIXILIZED_CRYSTAL = registerItem("fluixilized_crystal", () -> new MaterialItem(new Item.Properties()));
    public static final RegistryObject<MaterialItem> QUANTUM_PROCESSOR = registerItem("quantum_processor", () -> new MaterialItem(new Item.Properties()));

    /**
     * Upgrade card items built by AE2's Upgrades.createUpgradeCardItem. Neither tracking list
     * includes them.
     */
    public static final RegistryObject<Item> IMPROVED_SPEED_CARD = registerItem("improved_speed_card", () -> Upgrades.createUpgradeCardItem(
            new Item.Properties()));
    public static final RegistryObject<Item> ADVANCED_SPEED_CARD = registerItem("advanced_speed_card", () -> Upgrades.createUpgradeCardItem(
            new Item.Properties()));
    public static final RegistryObject<Item> STACKS_CARD = registerItem("stacks_card", () -> Upgrades.createUpgradeCardItem(
            new Item.Properties()));

    /**
     * Gets the same m_41487_(1) property setting as the cells and portables.
     */
    public static final RegistryObject<ToolColorizer> COLORIZER = registerItem("colorizer", () -> new ToolColorizer(
            new Item.Properties().m_41487_(1)));

    /**
     * Returns an unmodifiable view of the live list, so callers cannot add or remove entries. The
     * contents are complete only after this class's static initialization has run.
     */
    public static List<RegistryObject<? extends Item>> getCells() {
        return Collections.unmodifiableList(CELLS);
    }

    /**
     * Unmodifiable view of PORTABLE_CELLS, with the same completeness condition as getCells.
     */
    public static List<RegistryObject<? extends Item>> getPortableCells() {
        return Collections.unmodifiableList(PORTABLE_CELLS);
    }

    /**
     * Empty on purpose: calling a static method forces class initialization, which runs every
     * register call above.
     */
    public static void init() {}
}
