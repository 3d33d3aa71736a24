// Stand-in for AE2's ICrankable.
package appeng.api.implementations.blockentities;

public interface ICrankable {
	boolean canTurn();

	void applyTurn();
}
