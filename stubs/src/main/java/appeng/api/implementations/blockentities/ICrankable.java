// Stand-in for AE2's ICrankable: a machine that a crank can turn.
package appeng.api.implementations.blockentities;

public interface ICrankable {
    boolean canTurn();

    void applyTurn();
}
