// Stand-in for AE2's ICraftingMachine: a machine next to a pattern provider that takes a whole pattern and its inputs.
package appeng.api.implementations.blockentities;

import appeng.api.crafting.IPatternDetails;
import appeng.api.stacks.KeyCounter;

import net.minecraft.core.Direction;

public interface ICraftingMachine {
    /** Takes one craft of the pattern with its inputs; returns false (taking nothing) if it cannot. */
    boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputs, Direction ejectionDirection);

    /** Whether the machine can take another pattern now. */
    boolean acceptsPlans();
}
