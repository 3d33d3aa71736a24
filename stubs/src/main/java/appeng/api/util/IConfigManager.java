// Stand-in for AE2's IConfigManager.
package appeng.api.util;

import java.util.*;

import appeng.api.config.Setting;

import net.minecraft.nbt.CompoundTag;

public interface IConfigManager {
	Set<Setting<?>> getSettings();

	default boolean hasSetting(Setting<?> setting) {
		return getSettings().contains(setting);
	}

	<T extends Enum<T>> T getSetting(Setting<T> setting);

	<T extends Enum<T>> void putSetting(Setting<T> setting, T newValue);

	<T extends Enum<T>> void registerSetting(Setting<T> setting, T defaultValue);

	void writeToNBT(CompoundTag tag);

	boolean readFromNBT(CompoundTag tag);

	static IConfigManagerBuilder builder(Runnable changeListener) {
		return new IConfigManagerBuilder() {
			private final Map<Setting<?>, Enum<?>> defaults = new LinkedHashMap<>();

			@Override
			public <T extends Enum<T>> IConfigManagerBuilder registerSetting(Setting<T> setting, T defaultValue) {
				defaults.put(setting, defaultValue);
				return this;
			}

			@Override
			public IConfigManager build() {
				return new Impl(defaults, changeListener);
			}
		};
	}

	final class Impl implements IConfigManager {
		private final Map<Setting<?>, Enum<?>> values = new LinkedHashMap<>();
		private final Runnable changeListener;

		Impl(Map<Setting<?>, Enum<?>> defaults, Runnable changeListener) {
			values.putAll(defaults);
			this.changeListener = changeListener;
		}

		@Override
		public Set<Setting<?>> getSettings() {
			return values.keySet();
		}

		@Override
		public <T extends Enum<T>> T getSetting(Setting<T> setting) {
			// A setting that was never registered gives null in this stub, unlike AE2's config
			// manager, which throws IllegalStateException.
			return setting.getEnumClass().cast(values.get(setting));
		}

		@Override
		public <T extends Enum<T>> void putSetting(Setting<T> setting, T newValue) {
			if (values.put(setting, newValue) != newValue) {
				changeListener.run();
			}
		}

		@Override
		public <T extends Enum<T>> void registerSetting(Setting<T> setting, T defaultValue) {
			values.putIfAbsent(setting, defaultValue);
		}

		@Override
		public void writeToNBT(CompoundTag tag) {
			for (var e : values.entrySet()) {
				tag.m_128359_(e.getKey().getName(), e.getValue().name());
			}
		}

		@Override
		public boolean readFromNBT(CompoundTag tag) {
			boolean any = false;
			for (var setting : values.keySet()) {
				if (tag.m_128441_(setting.getName())) {
					try {
						values.put(setting, setting.fromString(tag.m_128461_(setting.getName())));
						any = true;
					} catch (IllegalArgumentException ignored) {
					}
				}
			}
			return any;
		}
	}
}
