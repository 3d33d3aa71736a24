/*
 * Declares the mod's menu types and queues each one on the shared MENU_TYPES deferred register.
 * Each entry hands register a supplier, so ContainerTypeBuilder runs only when Forge fills the
 * menu registry, not when this class loads. Until then the RegistryObject fields hold no value.
 * Each builder call pairs a menu constructor with the host class the menu is opened against, and
 * the priority menu also sends its starting value when it opens. The init method lets a caller
 * force this class to load, which runs every register call.
 */
package dev.ralmelor.crazyae2.core.registries.server;

import appeng.api.implementations.menuobjects.ItemMenuHost;
import appeng.helpers.IPriorityHost;
import appeng.helpers.InterfaceLogicHost;
import appeng.helpers.patternprovider.PatternProviderLogicHost;

import dev.ralmelor.crazyae2.common.containers.implementations.ContainerBigCrystalCharger;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerColorizer;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerCrazyPriority;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerDriveImproved;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerIOBus;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerImprovedCondenser;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerImprovedIOPort;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerImprovedMAC;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPatternsInterface;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPerfectInterface;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerQuantumCPU;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerQuantumCPUCraftingBlocks;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerTrashcan;
import dev.ralmelor.crazyae2.common.parts.PartImprovedExportBus;
import dev.ralmelor.crazyae2.common.parts.PartImprovedImportBus;
import dev.ralmelor.crazyae2.common.tile.crafting.TileImprovedMAC;
import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;
import dev.ralmelor.crazyae2.common.tile.misc.TileImprovedCondenser;
import dev.ralmelor.crazyae2.common.tile.networking.TileBigCrystalCharger;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.tile.networking.TileImprovedIOPort;
import dev.ralmelor.crazyae2.common.tile.storage.TileImprovedDrive;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;
import dev.ralmelor.crazyae2.core.builder.ContainerTypeBuilder;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.RegistryObject;

public class CrazyContainers {

    /**
     * Each entry follows one pattern: a registry id, then a lazy supplier that builds the menu
     * type for one host class, with the same id passed again to build.
     */
    public static final RegistryObject<MenuType<ContainerImprovedMAC>> IMPROVED_MAC = CrazyRegistries.MENU_TYPES.register("improved_mac",
            () -> ContainerTypeBuilder
                    .create(ContainerImprovedMAC::new, TileImprovedMAC.class)
                    .build("improved_mac"));

    public static final RegistryObject<MenuType<ContainerDriveImproved>> IMPROVED_DRIVE = CrazyRegistries.MENU_TYPES.register("improved_drive",
            () -> ContainerTypeBuilder
                    .create(ContainerDriveImproved::new, TileImprovedDrive.class)
                    .build("improved_drive"));

    public static final RegistryObject<MenuType<ContainerImprovedIOPort>> IMPROVED_IO_PORT = CrazyRegistries.MENU_TYPES.register("improved_io_port",
            () -> ContainerTypeBuilder
                    .create(ContainerImprovedIOPort::new, TileImprovedIOPort.class)
                    .build("improved_io_port"));

    public static final RegistryObject<MenuType<ContainerBigCrystalCharger>> IMPROVED_CRYSTAL_CHARGER = CrazyRegistries.MENU_TYPES.register("improved_crystal_charger",
            () -> ContainerTypeBuilder
                    .create(ContainerBigCrystalCharger::new, TileBigCrystalCharger.class)
                    .build("improved_crystal_charger"));

    /**
     * The host here is ItemMenuHost, not a block entity class, so this menu is tied to an
     * item-backed host rather than a placed tile.
     */
    public static final RegistryObject<MenuType<ContainerColorizer>> COLORIZER = CrazyRegistries.MENU_TYPES.register("colorizer",
            () -> ContainerTypeBuilder
                    .create(ContainerColorizer::new, ItemMenuHost.class)
                    .build("colorizer"));

    /**
     * These two entries use AE2's logic-host interfaces as the host type instead of a concrete
     * tile class. Any host implementing InterfaceLogicHost, or PatternProviderLogicHost for the
     * next entry, matches.
     */
    public static final RegistryObject<MenuType<ContainerPerfectInterface>> PERFECT_INTERFACE = CrazyRegistries.MENU_TYPES.register("perfect_interface",
            () -> ContainerTypeBuilder
                    .create(ContainerPerfectInterface::new, InterfaceLogicHost.class)
                    .build("perfect_interface"));

    public static final RegistryObject<MenuType<ContainerPatternsInterface>> PATTERNS_INTERFACE = CrazyRegistries.MENU_TYPES.register("patterns_interface",
            () -> ContainerTypeBuilder
                    .create(ContainerPatternsInterface::new, PatternProviderLogicHost.class)
                    .build("patterns_interface"));

    public static final RegistryObject<MenuType<ContainerTrashcan>> TRASHCAN = CrazyRegistries.MENU_TYPES.register("trashcan",
            () -> ContainerTypeBuilder
                    .create(ContainerTrashcan::new, TileTrashcan.class)
                    .build("trashcan"));

    public static final RegistryObject<MenuType<ContainerCraftingUnitsCombiner>> CRAFTING_UNITS_COMBINER = CrazyRegistries.MENU_TYPES.register("crafting_units_combiner",
            () -> ContainerTypeBuilder
                    .create(ContainerCraftingUnitsCombiner::new, TileCraftingUnitsCombiner.class)
                    .build("crafting_units_combiner"));

    /**
     * This type and the next one both use TileQuantumCPU as host. They are still two separate
     * MenuTypes with their own ids, so each must be registered on its own.
     */
    public static final RegistryObject<MenuType<ContainerQuantumCPU>> QUANTUM_CPU = CrazyRegistries.MENU_TYPES.register("quantum_cpu",
            () -> ContainerTypeBuilder
                    .create(ContainerQuantumCPU::new, TileQuantumCPU.class)
                    .build("quantum_cpu"));

    public static final RegistryObject<MenuType<ContainerQuantumCPUCraftingBlocks>> QUANTUM_CPU_CRAFTING_BLOCKS = CrazyRegistries.MENU_TYPES.register("quantum_cpu_crafting_blocks",
            () -> ContainerTypeBuilder
                    .create(ContainerQuantumCPUCraftingBlocks::new, TileQuantumCPU.class)
                    .build("quantum_cpu_crafting_blocks"));

    public static final RegistryObject<MenuType<ContainerImprovedCondenser>> IMPROVED_CONDENSER = CrazyRegistries.MENU_TYPES.register("improved_condenser",
            () -> ContainerTypeBuilder
                    .create(ContainerImprovedCondenser::new, TileImprovedCondenser.class)
                    .build("improved_condenser"));

    /**
     * Both improved buses reuse ContainerIOBus. Only the host class and the id tell the two types
     * apart, so a new bus needs its own entry even when it reuses the same menu class.
     */
    public static final RegistryObject<MenuType<ContainerIOBus>> IMPROVED_EXPORT_BUS = CrazyRegistries.MENU_TYPES.register("improved_export_bus",
            () -> ContainerTypeBuilder
                    .create(ContainerIOBus::new, PartImprovedExportBus.class)
                    .build("improved_export_bus"));

    public static final RegistryObject<MenuType<ContainerIOBus>> IMPROVED_IMPORT_BUS = CrazyRegistries.MENU_TYPES.register("improved_import_bus",
            () -> ContainerTypeBuilder
                    .create(ContainerIOBus::new, PartImprovedImportBus.class)
                    .build("improved_import_bus"));


    /**
     * Only this menu carries initial data. The first lambda writes the host's getPriority value
     * into the buffer. The second reads one value back and forces it onto the menu. The read must
     * consume exactly what the write produced, in the same order, or the menu starts with a wrong
     * priority.
     */
    public static final RegistryObject<MenuType<ContainerCrazyPriority>> PRIORITY = CrazyRegistries.MENU_TYPES.register("priority",
            () -> ContainerTypeBuilder.create(ContainerCrazyPriority::new, IPriorityHost.class)
                    .withInitialData(
                            (host, buffer) -> buffer.m_130130_(host.getPriority()),
                            (host, menu, buffer) -> menu.forcePriority(buffer.m_130242_()))
                    .build("priority"));

    /**
     * Empty on purpose. Calling it triggers static initialization of this class, which runs every
     * register call above. It has to be called before Forge fires menu registration, otherwise
     * none of these types get registered.
     */
    public static void init() {}
}
