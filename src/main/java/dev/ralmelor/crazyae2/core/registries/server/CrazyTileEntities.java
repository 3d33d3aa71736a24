/*
 * Declares the mod's block entity types and queues them on the shared BLOCK_ENTITIES deferred
 * register through the create helper. Each field passes an id, a class used for ticker detection,
 * a constructor-shaped Factory and one or more block suppliers. Inside the registration supplier,
 * create resolves the blocks, builds the type, wires the type and any tickers back into each
 * block, and registers the block entity item. Block suppliers are only called inside that
 * supplier, so this relies on the blocks being registered before block entities. The init method
 * forces the class to load so every field gets queued.
 */
package dev.ralmelor.crazyae2.core.registries.server;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.AEBaseBlockEntity;
import appeng.blockentity.ClientTickingBlockEntity;
import appeng.blockentity.ServerTickingBlockEntity;
import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.blockentity.crafting.PatternProviderBlockEntity;
import appeng.blockentity.misc.CrankBlockEntity;
import appeng.blockentity.misc.InterfaceBlockEntity;
import appeng.blockentity.networking.EnergyCellBlockEntity;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.enums.TrashcanType;
import dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType;
import dev.ralmelor.crazyae2.common.tile.crafting.TileImprovedMAC;
import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;
import dev.ralmelor.crazyae2.common.tile.grindstone.ImprovedCrankBlockEntity;
import dev.ralmelor.crazyae2.common.tile.misc.TileImprovedCondenser;
import dev.ralmelor.crazyae2.common.tile.networking.TileBigCrystalCharger;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.tile.networking.TileImprovedIOPort;
import dev.ralmelor.crazyae2.common.tile.networking.TilePatternsInterface;
import dev.ralmelor.crazyae2.common.tile.networking.TilePerfectInterface;
import dev.ralmelor.crazyae2.common.tile.solars.TileSolarPanel;
import dev.ralmelor.crazyae2.common.tile.storage.TileImprovedDrive;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

/**
 * Covers two unchecked generic conversions: the raw Supplier array built for crafting units and
 * the Factory cast inside create.
 */
@SuppressWarnings("unchecked")
public final class CrazyTileEntities {

    public static final RegistryObject<BlockEntityType<TileImprovedMAC>> IMPROVED_MAC
            = create("improved_mac", TileImprovedMAC.class, TileImprovedMAC::new, CrazyBlocks.IMPROVED_MAC);

    public static final RegistryObject<BlockEntityType<TileImprovedDrive>> IMPROVED_DRIVE
            = create("improved_drive", TileImprovedDrive.class, TileImprovedDrive::new, CrazyBlocks.IMPROVED_DRIVE);

    public static final RegistryObject<BlockEntityType<TileBigCrystalCharger>> IMPROVED_CRYSTAL_CHARGER
            = create("improved_crystal_charger", TileBigCrystalCharger.class, TileBigCrystalCharger::new, CrazyBlocks.IMPROVED_CRYSTAL_CHARGER);

    public static final RegistryObject<BlockEntityType<TileImprovedIOPort>> IMPROVED_IO_PORT
            = create("improved_io_port", TileImprovedIOPort.class, TileImprovedIOPort::new, CrazyBlocks.IMPROVED_IO_PORT);

    /**
     * The declared class and the factory's product differ here: the type is declared as
     * InterfaceBlockEntity, while the factory builds TilePerfectInterface. The same split appears
     * for the patterns interface, crank, combiner and quantum CPU. Ticker detection in create
     * looks only at the declared class.
     */
    public static final RegistryObject<BlockEntityType<InterfaceBlockEntity>> PERFECT_INTERFACE
            = create("perfect_interface", InterfaceBlockEntity.class, TilePerfectInterface::new, CrazyBlocks.PERFECT_INTERFACE);

    public static final RegistryObject<BlockEntityType<PatternProviderBlockEntity>> PATTERNS_INTERFACE
            = create("patterns_interface", PatternProviderBlockEntity.class, TilePatternsInterface::new, CrazyBlocks.PATTERNS_INTERFACE);

    /**
     * Both trashcan types build TileTrashcan, and the lambda fixes the TrashcanType per registered
     * type. A trashcan created through TRASHCAN_ITEMS always gets ITEMS, and one created through
     * TRASHCAN_FLUIDS always gets FLUIDS.
     */
    public static final RegistryObject<BlockEntityType<TileTrashcan>> TRASHCAN_ITEMS
            = create("trashcan_items", TileTrashcan.class, (t, p, s) -> new TileTrashcan(t, p, s, TrashcanType.ITEMS), CrazyBlocks.TRASHCAN_ITEMS);

    public static final RegistryObject<BlockEntityType<TileTrashcan>> TRASHCAN_FLUIDS
            = create("trashcan_fluids", TileTrashcan.class, (t, p, s) -> new TileTrashcan(t, p, s, TrashcanType.FLUIDS), CrazyBlocks.TRASHCAN_FLUIDS);

    public static final RegistryObject<BlockEntityType<TileImprovedCondenser>> IMPROVED_CONDENSER
            = create("improved_condenser", TileImprovedCondenser.class, TileImprovedCondenser::new, CrazyBlocks.IMPROVED_CONDENSER);

    public static final RegistryObject<BlockEntityType<CrankBlockEntity>> IMPROVED_CRANK
            = create("improved_crank", CrankBlockEntity.class, ImprovedCrankBlockEntity::new, CrazyBlocks.IMPROVED_CRANK);

    /**
     * One type is shared by four blocks, and each block receives this type and the same tickers.
     * Only the first listed block, IMPROVED_ENERGY_CELL, is passed to registerBlockEntityItem.
     */
    public static final RegistryObject<BlockEntityType<EnergyCellBlockEntity>> ENERGY_CELLS
            = create("energy_cell", EnergyCellBlockEntity.class, EnergyCellBlockEntity::new,
            CrazyBlocks.IMPROVED_ENERGY_CELL,
            CrazyBlocks.ADVANCED_ENERGY_CELL,
            CrazyBlocks.PERFECT_ENERGY_CELL,
            CrazyBlocks.QUANTUM_ENERGY_CELL);

    public static final RegistryObject<BlockEntityType<TileSolarPanel>> SOLAR_PANELS
            = create("solar_panel", TileSolarPanel.class, TileSolarPanel::new,
            CrazyBlocks.BASIC_SOLAR_PANEL,
            CrazyBlocks.IMPROVED_SOLAR_PANEL,
            CrazyBlocks.ADVANCED_SOLAR_PANEL,
            CrazyBlocks.PERFECT_SOLAR_PANEL,
            CrazyBlocks.QUANTUM_SOLAR_PANEL);

    /**
     * Builds one supplier per CrazyAECraftingUnitType except COMBINER, which gets its own type
     * below. The lambda delays getCraftingBlock until create's registration supplier resolves it.
     * If COMBINER were the only enum value, the array would be empty and blocks[0] in create would
     * throw.
     */
    public static final RegistryObject<BlockEntityType<CraftingBlockEntity>> CRAFTING_UNITS
            = create("crafting_unit", CraftingBlockEntity.class, CraftingBlockEntity::new,
            Arrays.stream(CrazyAECraftingUnitType.values())
                    .filter(t -> t != CrazyAECraftingUnitType.COMBINER)
                    .map(t -> (Supplier<AEBaseEntityBlock<?>>) () -> CrazyBlocks.getCraftingBlock(t))
                    .toArray(Supplier[]::new));

    public static final RegistryObject<BlockEntityType<CraftingBlockEntity>> CRAFTING_UNITS_COMBINER
            = create("crafting_units_combiner", CraftingBlockEntity.class, TileCraftingUnitsCombiner::new, CrazyBlocks.CRAFTING_UNITS_COMBINER);

    public static final RegistryObject<BlockEntityType<CraftingBlockEntity>> QUANTUM_CPU
            = create("quantum_cpu", CraftingBlockEntity.class, TileQuantumCPU::new, CrazyBlocks.QUANTUM_CPU);

    /**
     * Holds only static fields and is never instantiated.
     */
    private CrazyTileEntities() {}

    /**
     * Empty; calling it forces this class to initialize, so every create call above queues its
     * entry.
     */
    public static void init() {}

    /**
     * Queues a block entity type under the given name and builds it lazily. At least one block
     * supplier is required, because the first one is read unconditionally when the item is
     * registered.
     */
    @SafeVarargs
    private static <T extends AEBaseBlockEntity> RegistryObject<BlockEntityType<T>> create(
            final String name,
            final Class<T> teClass,
            final Factory<? extends T> factory,
            final Supplier<? extends AEBaseEntityBlock<?>>... blocks
    ) {
        // Everything inside this lambda runs when Forge fires block entity registration, not when
        // the class loads.
        return CrazyRegistries.BLOCK_ENTITIES.register(name, () -> {
            // Each supplier is resolved here, so its block must already be registered by this
            // point.
            final List<? extends AEBaseEntityBlock<?>> blockList = Arrays.stream(blocks).map(Supplier::get).toList();

            // The factory needs the type it is creating, which only exists once the builder is done
            final AtomicReference<BlockEntityType<T>> typeHolder = new AtomicReference<>();
            // The factory lambda is called only when a block entity is created, which happens
            // after typeHolder is filled below. The cast narrows the wildcard factory to
            // Factory<T> so it accepts the exact type being built.
            final BlockEntityType<T> teType = BlockEntityType.Builder.<T>m_155273_(
                    (blockPos, blockState) -> ((Factory<T>) factory).create(typeHolder.get(), blockPos, blockState),
                    blockList.toArray(new Block[0])).m_58966_(null);
            // The holder is set before this supplier returns, so no block entity can be
            // constructed while it still holds null.
            typeHolder.set(teType);

            BlockEntityTicker<T> serverTicker = null;
            // The check uses teClass, not the factory's concrete class. A ticking subclass
            // declared under a non-ticking class gets no ticker. A null ticker means that side
            // does not tick.
            if (ServerTickingBlockEntity.class.isAssignableFrom(teClass)) {
                serverTicker = (level, pos, state, entity) ->
                        ((ServerTickingBlockEntity) entity).serverTick();
            }

            BlockEntityTicker<T> clientTicker = null;
            if (ClientTickingBlockEntity.class.isAssignableFrom(teClass)) {
                clientTicker = (level, pos, state, entity) ->
                        ((ClientTickingBlockEntity) entity).clientTick();
            }

            // Every block in the list receives the same type, class and tickers.
            for (var block : blockList) { block.setBlockEntity(teClass, teType, clientTicker, serverTicker); }
            // Only the first block supplier feeds the item registration, and it is called a second
            // time here after being resolved above.
            AEBaseBlockEntity.registerBlockEntityItem(teType, blocks[0].get().m_5456_());

            return teType;
        });
    }

    /**
     * The constructor shape create expects. It receives the finished type, so every entity built
     * for a shared type, such as the four energy cells, reports that one type.
     */
    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }
}
