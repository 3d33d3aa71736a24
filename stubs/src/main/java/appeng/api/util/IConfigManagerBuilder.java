// Stand-in for AE2's IConfigManagerBuilder.
package appeng.api.util;

import appeng.api.config.Setting;

public interface IConfigManagerBuilder {
	<T extends Enum<T>> IConfigManagerBuilder registerSetting(Setting<T> setting, T defaultValue);

	IConfigManager build();
}
