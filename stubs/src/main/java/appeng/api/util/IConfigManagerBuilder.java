// Stand-in for AE2's IConfigManagerBuilder: registers settings with defaults, then builds the manager.
package appeng.api.util;

import appeng.api.config.Setting;

public interface IConfigManagerBuilder {
    <T extends Enum<T>> IConfigManagerBuilder registerSetting(Setting<T> setting, T defaultValue);

    IConfigManager build();
}
