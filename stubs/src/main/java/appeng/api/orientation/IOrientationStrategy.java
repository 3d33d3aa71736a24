// Stand-in for AE2's IOrientationStrategy: which facings and spins a block may be placed with.
package appeng.api.orientation;

import java.util.Set;

import net.minecraft.core.Direction;

public interface IOrientationStrategy {
    /** The facings a block using this strategy may point to. */
    Set<Direction> getAllowedFacings();

    boolean allowsSpin();
}
