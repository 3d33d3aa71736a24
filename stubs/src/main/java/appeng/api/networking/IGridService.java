// Stand-in for AE2's IGridService.
package appeng.api.networking;

public interface IGridService {
}
