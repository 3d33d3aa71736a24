/*
 * Registers six cable part items through CrazyRegistries.ITEMS, one per public field, as the
 * class's static initializers run, and init() triggers that. For each part, the part() helper
 * registers the part class's models right away, then hands the registry a supplier that builds a
 * PartItem from the part class and its factory.
 */
package dev.ralmelor.crazyae2.common.definitions;

import appeng.api.parts.IPart;
import appeng.api.parts.IPartItem;
import appeng.api.parts.PartModels;
import appeng.items.parts.PartItem;
import appeng.items.parts.PartModelsHelper;

import dev.ralmelor.crazyae2.common.parts.PartImprovedExportBus;
import dev.ralmelor.crazyae2.common.parts.PartImprovedImportBus;
import dev.ralmelor.crazyae2.common.parts.PartPatternsInterface;
import dev.ralmelor.crazyae2.common.parts.PartPerfectInterface;
import dev.ralmelor.crazyae2.common.parts.PartThroughputConversionMonitor;
import dev.ralmelor.crazyae2.common.parts.PartThroughputStorageMonitor;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public final class CrazyParts {

    private CrazyParts() {}

    /**
     * The factory is the part constructor reference that takes the IPartItem. It is stored in the
     * PartItem rather than called here.
     */
    private static <T extends IPart> RegistryObject<PartItem<T>> part(String id, Class<T> partClass,
                                                                       Function<IPartItem<T>, T> factory) {
        // Runs immediately, during static initialization and outside the supplier. Model
        // registration therefore happens when this class loads, before the registry builds the
        // item.
        PartModels.registerModels(PartModelsHelper.createModels(partClass));
        // Construction of the PartItem is deferred into the supplier, so the item exists only once
        // the registry invokes it.
        return CrazyRegistries.ITEMS.register(id, () -> new PartItem<>(new Item.Properties(), partClass, factory));
    }

    /**
     * Each field pairs a registry id with its part class and the matching constructor reference.
     * The class and factory must name the same type, as the generic signature of part() requires.
     */
    public static final RegistryObject<PartItem<PartPerfectInterface>> PERFECT_INTERFACE =
            part("cable_perfect_interface", PartPerfectInterface.class, PartPerfectInterface::new);

    public static final RegistryObject<PartItem<PartPatternsInterface>> PATTERNS_INTERFACE =
            part("cable_patterns_interface", PartPatternsInterface.class, PartPatternsInterface::new);

    public static final RegistryObject<PartItem<PartImprovedImportBus>> IMPROVED_IMPORT_BUS =
            part("improved_import_bus", PartImprovedImportBus.class, PartImprovedImportBus::new);

    public static final RegistryObject<PartItem<PartImprovedExportBus>> IMPROVED_EXPORT_BUS =
            part("improved_export_bus", PartImprovedExportBus.class, PartImprovedExportBus::new);

    public static final RegistryObject<PartItem<PartThroughputStorageMonitor>> THROUGHPUT_STORAGE_MONITOR =
            part("throughput_storage_monitor", PartThroughputStorageMonitor.class, PartThroughputStorageMonitor::new);

    public static final RegistryObject<PartItem<PartThroughputConversionMonitor>> THROUGHPUT_CONVERSION_MONITOR =
            part("throughput_conversion_monitor", PartThroughputConversionMonitor.class, PartThroughputConversionMonitor::new);

    /**
     * Empty on purpose: calling it loads the class, which runs the part() calls above.
     */
    public static void init() {}
}
