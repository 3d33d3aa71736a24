// Stand-in for AE2's IPatternDetails: a pattern's inputs (with alternatives and multipliers) and outputs.
package appeng.api.crafting;

import org.jetbrains.annotations.Nullable;

import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;

import net.minecraft.world.level.Level;

public interface IPatternDetails {
    /** The encoded pattern item this was decoded from. */
    AEItemKey getDefinition();

    IInput[] getInputs();

    GenericStack[] getOutputs();

    default GenericStack getPrimaryOutput() {
        return getOutputs()[0];
    }

    default boolean supportsPushInputsToExternalInventory() {
        return true;
    }

    interface IInput {
        /** The accepted alternatives, each with the amount one multiplier unit needs. */
        GenericStack[] getPossibleInputs();

        long getMultiplier();

        boolean isValid(AEKey input, Level level);

        /** What is left of the input after crafting (e.g. an empty bucket), or null. */
        @Nullable
        AEKey getRemainingKey(AEKey template);
    }
}
