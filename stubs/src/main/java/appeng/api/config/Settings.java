// Stand-in for AE2's Settings.
package appeng.api.config;

import java.util.*;

public final class Settings {
	private static final Map<String, Setting<?>> SETTINGS = new LinkedHashMap<>();

	public static final Setting<FuzzyMode> FUZZY_MODE = register("fuzzy_mode", FuzzyMode.class);
	public static final Setting<FullnessMode> FULLNESS_MODE = register("fullness_mode", FullnessMode.class);
	public static final Setting<RedstoneMode> REDSTONE_CONTROLLED = register("redstone_controlled", RedstoneMode.class);
	public static final Setting<OperationMode> OPERATION_MODE = register("operation_mode", OperationMode.class);
	public static final Setting<YesNo> BLOCKING_MODE = register("blocking_mode",
			EnumSet.of(YesNo.YES, YesNo.NO), YesNo.class);
	public static final Setting<LockCraftingMode> LOCK_CRAFTING_MODE = register("lock_crafting_mode",
			LockCraftingMode.class);
	public static final Setting<YesNo> PATTERN_ACCESS_TERMINAL = register("pattern_access_terminal",
			EnumSet.of(YesNo.YES, YesNo.NO), YesNo.class);
	public static final Setting<YesNo> CRAFT_ONLY = register("craft_only", EnumSet.of(YesNo.YES, YesNo.NO), YesNo.class);
	public static final Setting<SchedulingMode> SCHEDULING_MODE = register("scheduling_mode", SchedulingMode.class);
	public static final Setting<CondenserOutput> CONDENSER_OUTPUT = register("condenser_output",
			CondenserOutput.class);

	private Settings() {
	}

	private static <T extends Enum<T>> Setting<T> register(String name, Class<T> enumClass) {
		return register(name, EnumSet.allOf(enumClass), enumClass);
	}

	private static <T extends Enum<T>> Setting<T> register(String name, EnumSet<T> values, Class<T> enumClass) {
		Setting<T> setting = new Setting<>(name, enumClass, values);
		SETTINGS.put(name, setting);
		return setting;
	}

	/**
	 * This stub registers only some of AE2's settings, so getOrThrow throws for names that AE2
	 * itself would find.
	 */
	public static Setting<?> getOrThrow(String name) {
		Setting<?> setting = SETTINGS.get(name);
		if (setting == null) {
			throw new IllegalArgumentException("Unknown setting " + name);
		}
		return setting;
	}
}
