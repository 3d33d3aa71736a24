// Stand-in for AE2's BlockOrientation.
package appeng.api.orientation;

import net.minecraft.core.Direction;

public final class BlockOrientation {
	private static final BlockOrientation[][] ALL = new BlockOrientation[Direction.values().length][4];

	static {
		for (Direction d : Direction.values()) {
			for (int spin = 0; spin < 4; spin++) {
				ALL[d.ordinal()][spin] = new BlockOrientation(d, spin);
			}
		}
	}

	private final Direction facing;
	private final int spin;

	private BlockOrientation(Direction facing, int spin) {
		this.facing = facing;
		this.spin = spin;
	}

	public static BlockOrientation get(Direction facing, int spin) {
		return ALL[facing.ordinal()][Math.floorMod(spin, 4)];
	}

	public Direction getSide() {
		return facing;
	}

	@Override
	public String toString() {
		return facing + "/" + spin;
	}
}
