// Stand-in for AE2's OrientationStrategies.
package appeng.api.orientation;

import java.util.*;

import net.minecraft.core.Direction;

public final class OrientationStrategies {
	private static final IOrientationStrategy NONE = strategy(EnumSet.of(Direction.NORTH), false);
	private static final IOrientationStrategy HORIZONTAL_FACING = strategy(
			EnumSet.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST), false);
	private static final IOrientationStrategy FACING = strategy(EnumSet.allOf(Direction.class), false);
	private static final IOrientationStrategy FULL = strategy(EnumSet.allOf(Direction.class), true);

	private OrientationStrategies() {
	}

	public static IOrientationStrategy full() {
		return FULL;
	}

	private static IOrientationStrategy strategy(Set<Direction> facings, boolean spin) {
		return new IOrientationStrategy() {
			@Override
			public Set<Direction> getAllowedFacings() {
				return facings;
			}

			@Override
			public boolean allowsSpin() {
				return spin;
			}
		};
	}
}
