// Stand-in for AE2's GridEvent: base of the events posted to a grid.
package appeng.api.networking.events;

public abstract class GridEvent {
}
