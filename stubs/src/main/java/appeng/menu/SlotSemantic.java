// Stand-in for AE2's SlotSemantic: the id a style doc keys slot positions by, and whether it is a player-side slot.
package appeng.menu;

public record SlotSemantic(String id, boolean playerSide) {
}
