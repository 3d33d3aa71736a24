// Stand-in for AE2's ServerTickingBlockEntity: block entities ticked on the server.
package appeng.blockentity;

public interface ServerTickingBlockEntity {
    void serverTick();
}
