// Stand-in for AE2's ServerTickingBlockEntity.
package appeng.blockentity;

public interface ServerTickingBlockEntity {
	void serverTick();
}
