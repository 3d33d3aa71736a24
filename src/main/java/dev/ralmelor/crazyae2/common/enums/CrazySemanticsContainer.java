/*
 * Creates the mod's slot semantics through AE2's SlotSemantics.register and keeps them as static
 * constants, so menus and screens can share the same instances. Registration happens when the
 * class is first initialized.
 */
package dev.ralmelor.crazyae2.common.enums;

import appeng.menu.SlotSemantic;
import appeng.menu.SlotSemantics;

public class CrazySemanticsContainer {
    public static final SlotSemantic IMPROVED_DRIVE_GRID_0 = SlotSemantics.register("IMPROVED_DRIVE_GRID_0", false);
    public static final SlotSemantic IMPROVED_DRIVE_GRID_1 = SlotSemantics.register("IMPROVED_DRIVE_GRID_1", false);
    public static final SlotSemantic IMPROVED_DRIVE_GRID_2 = SlotSemantics.register("IMPROVED_DRIVE_GRID_2", false);
    public static final SlotSemantic IMPROVED_CRYSTAL_CHARGER_INPUT = SlotSemantics.register("IMPROVED_CRYSTAL_CHARGER_INPUT", false);
    public static final SlotSemantic IMPROVED_CRYSTAL_CHARGER_OUTPUT = SlotSemantics.register("IMPROVED_CRYSTAL_CHARGER_OUTPUT", false);
    /**
     * The ids registered for the combiner and quantum CPU slots carry a CRAZYAE_ prefix that the
     * field names lack.
     */
    public static final SlotSemantic COMBINER_ACCELERATORS = SlotSemantics.register("CRAZYAE_COMBINER_ACCELERATORS", false);
    public static final SlotSemantic COMBINER_STORAGE = SlotSemantics.register("CRAZYAE_COMBINER_STORAGE", false);
    public static final SlotSemantic QUANTUM_CPU_PATTERNS = SlotSemantics.register("CRAZYAE_QUANTUM_CPU_PATTERNS", false);
}
