// Stand-in for AE2's IPatternDetails.
package appeng.api.crafting;

import org.jetbrains.annotations.Nullable;

import appeng.api.stacks.*;

import net.minecraft.world.level.Level;

public interface IPatternDetails {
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
		GenericStack[] getPossibleInputs();

		long getMultiplier();

		boolean isValid(AEKey input, Level level);

		@Nullable
		AEKey getRemainingKey(AEKey template);
	}
}
