// Stand-in for AE2's OrientationStrategies.
package appeng.api.orientation;

import java.util.*;

import net.minecraft.core.Direction;

public final class OrientationStrategies {
	private static final IOrientationStrategy FULL = new IOrientationStrategy() {
		@Override
		public Set<Direction> getAllowedFacings() {
			return EnumSet.allOf(Direction.class);
		}

		@Override
		public boolean allowsSpin() {
			return true;
		}
	};

	private OrientationStrategies() {
	}

	public static IOrientationStrategy full() {
		return FULL;
	}
}
