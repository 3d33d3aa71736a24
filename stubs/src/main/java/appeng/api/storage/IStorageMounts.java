// Stand-in for AE2's IStorageMounts.
package appeng.api.storage;

public interface IStorageMounts {
	void mount(MEStorage inventory, int priority);
}
