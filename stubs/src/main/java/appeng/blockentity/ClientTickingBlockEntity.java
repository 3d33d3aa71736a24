// Stand-in for AE2's ClientTickingBlockEntity: block entities ticked on the client.
package appeng.blockentity;

public interface ClientTickingBlockEntity {
    void clientTick();
}
