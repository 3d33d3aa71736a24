// Stand-in for AE2's GridEvent.
package appeng.api.networking.events;

public abstract class GridEvent {
}
