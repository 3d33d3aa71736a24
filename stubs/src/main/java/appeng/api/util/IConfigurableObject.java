// Stand-in for AE2's IConfigurableObject: something with settings a config button can change.
package appeng.api.util;

public interface IConfigurableObject {
    IConfigManager getConfigManager();
}
