// Stand-in for AE2's IOrientationStrategy.
package appeng.api.orientation;

import java.util.Set;

import net.minecraft.core.Direction;

public interface IOrientationStrategy {
	Set<Direction> getAllowedFacings();

	boolean allowsSpin();
}
