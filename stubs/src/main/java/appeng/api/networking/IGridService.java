// Stand-in for AE2's IGridService: marker for a grid-wide service.
package appeng.api.networking;

public interface IGridService {
}
