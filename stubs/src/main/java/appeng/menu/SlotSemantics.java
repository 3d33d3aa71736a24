// Stand-in for AE2's SlotSemantics.
package appeng.menu;

import java.util.*;

import javax.annotation.Nullable;

/**
 * Only nine semantics are registered in this stub, whereas AE2 registers many more, so get returns
 * null here for ids that AE2 would know.
 */
public final class SlotSemantics {
	private static final Map<String, SlotSemantic> REGISTRY = new LinkedHashMap<>();

	public static final SlotSemantic PLAYER_INVENTORY = register("PLAYER_INVENTORY", true);
	public static final SlotSemantic PLAYER_HOTBAR = register("PLAYER_HOTBAR", true);
	public static final SlotSemantic CONFIG = register("CONFIG", false);
	public static final SlotSemantic STORAGE = register("STORAGE", false);
	public static final SlotSemantic UPGRADE = register("UPGRADE", false);
	public static final SlotSemantic STORAGE_CELL = register("STORAGE_CELL", false);
	public static final SlotSemantic ENCODED_PATTERN = register("ENCODED_PATTERN", false);
	public static final SlotSemantic MACHINE_INPUT = register("MACHINE_INPUT", false);
	public static final SlotSemantic MACHINE_OUTPUT = register("MACHINE_OUTPUT", false);

	private SlotSemantics() {
	}

	public static synchronized SlotSemantic register(String id, boolean playerSide) {
		if (REGISTRY.containsKey(id)) {
			throw new IllegalStateException("Duplicate slot semantic id: " + id);
		}
		SlotSemantic semantic = new SlotSemantic(id, playerSide);
		REGISTRY.put(id, semantic);
		return semantic;
	}

	@Nullable
	public static synchronized SlotSemantic get(String id) {
		return REGISTRY.get(id);
	}
}
