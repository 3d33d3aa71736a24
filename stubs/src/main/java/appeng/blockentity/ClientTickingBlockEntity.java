// Stand-in for AE2's ClientTickingBlockEntity.
package appeng.blockentity;

public interface ClientTickingBlockEntity {
	void clientTick();
}
