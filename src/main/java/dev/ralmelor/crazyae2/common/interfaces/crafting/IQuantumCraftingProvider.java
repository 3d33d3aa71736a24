/*
 * Extends AE2's crafting provider with a batched push, taking a pattern, a batch count and output
 * and container counters, plus a separate output flush.
 */
package dev.ralmelor.crazyae2.common.interfaces.crafting;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.stacks.KeyCounter;

public interface IQuantumCraftingProvider extends ICraftingProvider {
    boolean pushBatch(IPatternDetails patternDetails, long batchCount, KeyCounter outputs, KeyCounter containerItems);

    void flushOutputs();
}
