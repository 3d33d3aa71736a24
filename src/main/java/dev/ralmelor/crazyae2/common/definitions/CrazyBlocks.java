/*
 * Registers each block of the mod together with an item of the same name through the shared block
 * and item registers, and keeps a table of crafting-unit blocks keyed by unit type. Static fields
 * run in source order when the class is first loaded, so each registerBlock call queues a block
 * supplier and then an item supplier that reads that block back. The static block fills the
 * crafting-unit table and decides, per unit type, whether its item gets a disassembly result.
 * Other code reads the table through getCraftingBlock and craftingUnits.
 */
package dev.ralmelor.crazyae2.common.definitions;

import appeng.block.AEBaseBlock;
import appeng.block.crafting.CraftingBlockItem;
import appeng.block.crafting.CraftingUnitBlock;
import appeng.block.crafting.PatternProviderBlock;
import appeng.block.misc.InterfaceBlock;
import appeng.block.networking.EnergyCellBlockItem;

import dev.ralmelor.crazyae2.common.block.BlockFluixilized;
import dev.ralmelor.crazyae2.common.block.crafting.BlockCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.block.crafting.BlockImprovedMAC;
import dev.ralmelor.crazyae2.common.block.crafting.BlockQuantumCPU;
import dev.ralmelor.crazyae2.common.block.energycells.CrazyEnergyCellBlock;
import dev.ralmelor.crazyae2.common.block.grindstone.ImprovedCrankBlock;
import dev.ralmelor.crazyae2.common.block.misc.BlockImprovedCondenser;
import dev.ralmelor.crazyae2.common.block.networking.BlockImprovedCrystalCharger;
import dev.ralmelor.crazyae2.common.block.networking.BlockImprovedDrive;
import dev.ralmelor.crazyae2.common.block.networking.BlockImprovedIOPort;
import dev.ralmelor.crazyae2.common.block.solars.SolarPanelBlock;
import dev.ralmelor.crazyae2.common.block.trashcans.BlockTrashcan;
import dev.ralmelor.crazyae2.common.enums.SolarPanelTier;
import dev.ralmelor.crazyae2.common.enums.TrashcanType;
import dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType;
import dev.ralmelor.crazyae2.core.config.CrazyAEConfig;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public final class CrazyBlocks {

    private CrazyBlocks() {}

    /**
     * Every enum value ends up with an entry: the loop below covers all types but COMBINER, which
     * is added right after it. EnumMap iterates in enum declaration order, not insertion order.
     */
    private static final Map<CrazyAECraftingUnitType, RegistryObject<? extends CraftingUnitBlock>> CRAFTING_UNITS = new EnumMap<>(CrazyAECraftingUnitType.class);

    /**
     * The block and its item share the registry name. The item factory receives the registered
     * block instance plus a fresh Item.Properties, so callers can choose the item class without
     * repeating the registration steps.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(
            String name,
            Supplier<T> blockSupplier,
            BiFunction<T, Item.Properties, Item> itemFactory
    ) {
        var block = CrazyRegistries.BLOCKS.register(name, blockSupplier);
        // block.get() stays inside the lambda because the block object does not exist yet at this
        // point. The item supplier only runs when items are built, by which time the block entry
        // resolves.
        CrazyRegistries.ITEMS.register(name, () -> itemFactory.apply(block.get(), new Item.Properties()));

        return block;
    }

    /**
     * Shorthand for blocks whose item needs nothing beyond a plain BlockItem.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String n, Supplier<T> b) {
        return registerBlock(n, b, BlockItem::new);
    }

    public static final RegistryObject<BlockImprovedMAC> IMPROVED_MAC = registerBlock(
            "improved_mac",
            () -> new BlockImprovedMAC(AEBaseBlock.metalProps().m_60955_())
    );

    public static final RegistryObject<BlockImprovedDrive> IMPROVED_DRIVE = registerBlock(
            "improved_drive",
            BlockImprovedDrive::new
    );

    public static final RegistryObject<BlockImprovedCrystalCharger> IMPROVED_CRYSTAL_CHARGER = registerBlock(
            "improved_crystal_charger",
            BlockImprovedCrystalCharger::new
    );

    public static final RegistryObject<BlockImprovedCondenser> IMPROVED_CONDENSER = registerBlock(
            "improved_condenser",
            BlockImprovedCondenser::new
    );

    public static final RegistryObject<BlockImprovedIOPort> IMPROVED_IO_PORT = registerBlock(
            "improved_io_port",
            BlockImprovedIOPort::new
    );

    public static final RegistryObject<InterfaceBlock> PERFECT_INTERFACE = registerBlock(
            "perfect_interface",
            InterfaceBlock::new
    );

    public static final RegistryObject<PatternProviderBlock> PATTERNS_INTERFACE = registerBlock(
            "patterns_interface",
            PatternProviderBlock::new
    );

    public static final RegistryObject<BlockTrashcan> TRASHCAN_ITEMS = registerBlock(
            "trashcan_items",
            () -> new BlockTrashcan(TrashcanType.ITEMS)
    );

    public static final RegistryObject<BlockTrashcan> TRASHCAN_FLUIDS = registerBlock(
            "trashcan_fluids",
            () -> new BlockTrashcan(TrashcanType.FLUIDS)
    );

    public static final RegistryObject<ImprovedCrankBlock> IMPROVED_CRANK = registerBlock(
            "improved_crank",
            ImprovedCrankBlock::new
    );

    public static final RegistryObject<BlockFluixilized> FLUIXILIZED_BLOCK = registerBlock(
            "fluixilized_block",
            BlockFluixilized::new
    );

    /**
     * The capacity is passed as a method reference to the common config value. That way it is read
     * when the block asks for it rather than frozen at construction. The four energy cells differ
     * only in that config key and in the last constructor argument (300, 400, 500, 600). Each uses
     * EnergyCellBlockItem in place of a plain BlockItem.
     */
    public static final RegistryObject<CrazyEnergyCellBlock> IMPROVED_ENERGY_CELL = registerBlock(
            "improved_energy_cell",
            () -> new CrazyEnergyCellBlock(
                    CrazyAEConfig.COMMON.improvedEnergyCellCapacity::get,
                    250,
                    300
            ),
            EnergyCellBlockItem::new
    );

    public static final RegistryObject<CrazyEnergyCellBlock> ADVANCED_ENERGY_CELL = registerBlock(
            "advanced_energy_cell",
            () -> new CrazyEnergyCellBlock(
                    CrazyAEConfig.COMMON.advancedEnergyCellCapacity::get,
                    250,
                    400
            ),
            EnergyCellBlockItem::new
    );

    public static final RegistryObject<CrazyEnergyCellBlock> PERFECT_ENERGY_CELL = registerBlock(
            "perfect_energy_cell",
            () -> new CrazyEnergyCellBlock(
                    CrazyAEConfig.COMMON.perfectEnergyCellCapacity::get,
                    250,
                    500
            ),
            EnergyCellBlockItem::new
    );

    public static final RegistryObject<CrazyEnergyCellBlock> QUANTUM_ENERGY_CELL = registerBlock(
            "quantum_energy_cell",
            () -> new CrazyEnergyCellBlock(
                    CrazyAEConfig.COMMON.quantumEnergyCellCapacity::get,
                    250,
                    600
            ),
            EnergyCellBlockItem::new
    );

    /**
     * The five solar panels share one block class and differ only in the SolarPanelTier passed in.
     */
    public static final RegistryObject<SolarPanelBlock> BASIC_SOLAR_PANEL = registerBlock(
            "basic_solar_panel",
            () -> new SolarPanelBlock(SolarPanelTier.BASIC)
    );

    public static final RegistryObject<SolarPanelBlock> IMPROVED_SOLAR_PANEL = registerBlock(
            "improved_solar_panel",
            () -> new SolarPanelBlock(SolarPanelTier.IMPROVED)
    );

    public static final RegistryObject<SolarPanelBlock> ADVANCED_SOLAR_PANEL = registerBlock(
            "advanced_solar_panel",
            () -> new SolarPanelBlock(SolarPanelTier.ADVANCED)
    );

    public static final RegistryObject<SolarPanelBlock> PERFECT_SOLAR_PANEL = registerBlock(
            "perfect_solar_panel",
            () -> new SolarPanelBlock(SolarPanelTier.PERFECT)
    );

    public static final RegistryObject<SolarPanelBlock> QUANTUM_SOLAR_PANEL = registerBlock(
            "quantum_solar_panel",
            () -> new SolarPanelBlock(SolarPanelTier.QUANTUM)
    );

    /**
     * These are final but left unassigned here, so the static block below must assign each exactly
     * once.
     */
    public static final RegistryObject<BlockCraftingUnitsCombiner> CRAFTING_UNITS_COMBINER;
    public static final RegistryObject<BlockQuantumCPU> QUANTUM_CPU;

    static {
        // COMBINER is skipped because it has its own block class, registered after the loop. Every
        // other type gets a generic CraftingUnitBlock named by type.getName().
        for (var type : CrazyAECraftingUnitType.values()) {
            if (type == CrazyAECraftingUnitType.COMBINER) {
                continue;
            }

            CRAFTING_UNITS.put(type, registerBlock(
                    type.getName(),
                    () -> new CraftingUnitBlock(type),
                    (block, props) -> {
                        // Runs at item registration, not here. A null disassembly result gives a
                        // plain BlockItem, otherwise a CraftingBlockItem carrying that supplier.
                        // For example, STORAGE_4MB yields a CraftingBlockItem that returns
                        // CELL_COMPONENT_4MB.
                        var disassembly = disassemblyItem(type);
                        return disassembly == null
                                ? new BlockItem(block, props)
                                : new CraftingBlockItem(block, props, disassembly);
                    }
            ));
        }

        // The combiner goes into the same table so getCraftingBlock(COMBINER) works. The map's
        // value type means BlockCraftingUnitsCombiner has to be a CraftingUnitBlock.
        CRAFTING_UNITS_COMBINER = registerBlock("crafting_units_combiner", BlockCraftingUnitsCombiner::new);
        CRAFTING_UNITS.put(CrazyAECraftingUnitType.COMBINER, CRAFTING_UNITS_COMBINER);
        // The quantum CPU is registered on its own and is not part of the crafting-unit table.
        QUANTUM_CPU = registerBlock("quantum_cpu", BlockQuantumCPU::new);
    }

    /**
     * The checks run in order. Creative types get null first. Then any type with accelerator
     * threads gets the quantum processor, whatever its storage. The storage tiers then map
     * one-to-one to cell components, and every remaining type falls to null. Results are method
     * references, so the CrazyItems entries are only resolved when the supplier is called.
     */
    @Nullable
    private static Supplier<ItemLike> disassemblyItem(CrazyAECraftingUnitType type) {
        if (type.isCreative()) {
            return null;
        }

        if (type.getAcceleratorThreads() > 0) {
            return CrazyItems.QUANTUM_PROCESSOR::get;
        }

        return switch (type) {
            case STORAGE_1MB -> CrazyItems.CELL_COMPONENT_1MB::get;
            case STORAGE_4MB -> CrazyItems.CELL_COMPONENT_4MB::get;
            case STORAGE_16MB -> CrazyItems.CELL_COMPONENT_16MB::get;
            case STORAGE_64MB -> CrazyItems.CELL_COMPONENT_64MB::get;
            case STORAGE_256MB -> CrazyItems.CELL_COMPONENT_256MB::get;
            case STORAGE_1GB -> CrazyItems.CELL_COMPONENT_1GB::get;
            case STORAGE_2GB -> CrazyItems.CELL_COMPONENT_2GB::get;
            case STORAGE_8GB -> CrazyItems.CELL_COMPONENT_8GB::get;
            case STORAGE_32GB -> CrazyItems.CELL_COMPONENT_32GB::get;
            case STORAGE_128GB -> CrazyItems.CELL_COMPONENT_128GB::get;
            default -> null;
        };
    }

    public static CraftingUnitBlock getCraftingBlock(CrazyAECraftingUnitType type) {
        // The table holds every unit type, so the lookup itself finds an entry. The returned
        // RegistryObject only resolves once the blocks have been registered.
        return CRAFTING_UNITS.get(type).get();
    }

    public static Map<CrazyAECraftingUnitType, RegistryObject<? extends CraftingUnitBlock>> craftingUnits() {
        // A read-only view backed by the live table, not a copy, so callers cannot add or replace
        // unit blocks.
        return Collections.unmodifiableMap(CRAFTING_UNITS);
    }

    /**
     * Has no body; calling it loads this class, which runs every registration above.
     */
    public static void init() {

    }
}
