/*
 * Runs one pass over an executing crafting job's tasks and sends crafts in batches instead of one
 * at a time. For each task with progress left, it walks the providers for that pattern.
 * IQuantumCraftingProvider instances take uncapped batches through pushBatch. Other providers
 * qualify only when the cluster is a quantum CPU, the config enables it and
 * isBatchablePatternProvider allows them, and their batches are capped per provider. Inputs are
 * pulled from the job inventory and power is simulated first. On acceptance, power is spent,
 * outputs and container items join the job's waiting list and progress drops. Returns the crafts
 * used, at most maxOps; every quantum provider that received a batch is flushed at the end.
 */
package dev.ralmelor.crazyae2.common.crafting;

import appeng.api.config.Actionable;
import appeng.api.config.LockCraftingMode;
import appeng.api.config.PowerMultiplier;
import appeng.api.config.Settings;
import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;
import appeng.api.stacks.KeyCounter;
import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.blockentity.crafting.IMolecularAssemblerSupportedPattern;
import appeng.crafting.execution.CraftingCpuHelper;
import appeng.crafting.execution.ExecutingCraftingJob;
import appeng.crafting.inv.ICraftingInventory;
import appeng.crafting.inv.ListCraftingInventory;
import appeng.helpers.patternprovider.PatternProviderLogic;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.service.CraftingService;

import dev.ralmelor.crazyae2.common.interfaces.crafting.IQuantumCraftingProvider;
import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;
import dev.ralmelor.crazyae2.core.config.CrazyAEConfig;
import dev.ralmelor.crazyae2.mixins.crafting.AccessorElapsedTimeTracker;
import dev.ralmelor.crazyae2.mixins.crafting.AccessorExecutingCraftingJob;
import dev.ralmelor.crazyae2.mixins.crafting.AccessorTaskProgress;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class QuantumBatchExecutor
{
    /**
     * Static helpers only; no instances.
     */
    private QuantumBatchExecutor() {}

    /**
     * Relies on the job and its task values being castable to the mixin accessor interfaces; a
     * non-conforming value throws ClassCastException.
     */
    public static int execute( CraftingCPUCluster cluster, ExecutingCraftingJob job,
            ListCraftingInventory inventory, int maxOps, CraftingService craftingService,
            IEnergyService energyService, Level level )
    {
        AccessorExecutingCraftingJob jobAccess = (AccessorExecutingCraftingJob) job;
        Map<IPatternDetails, Object> tasks = jobAccess.crazyae$getTasks();

        if( tasks.isEmpty() )
        {
            return 0;
        }

        // Judged by the cluster's first block entity alone.
        final boolean quantumCpu = isQuantumCluster( cluster );

        final boolean batchToProviders = quantumCpu && CrazyAEConfig.COMMON.quantumCpuBatchToPatternProviders.get();
        // The config value is raised to at least 1. With a value of 1, want never exceeds 1 for a
        // non-quantum provider, so the want <= 1 check below skips all of them.
        final long maxPerProvider = Math.max( 1, CrazyAEConfig.COMMON.quantumCpuMaxBatchPerProvider.get() );

        int used = 0;
        // Allocated only once a quantum provider accepts a batch.
        Set<IQuantumCraftingProvider> touched = null;

        Iterator<Map.Entry<IPatternDetails, Object>> taskIt = tasks.entrySet().iterator();

        taskLoop:
        while( taskIt.hasNext() && used < maxOps )
        {
            Map.Entry<IPatternDetails, Object> task = taskIt.next();
            IPatternDetails details = task.getKey();
            AccessorTaskProgress progress = (AccessorTaskProgress) task.getValue();

            if( progress.crazyae$getValue() <= 0L )
            {
                // Exhausted tasks are removed through the iterator, which avoids a
                // ConcurrentModificationException on the map.
                taskIt.remove();
                continue;
            }

            for( ICraftingProvider provider : craftingService.getProviders( details ) )
            {
                // Re-read for each provider because an earlier provider of the same task may
                // already have lowered it.
                long left = progress.crazyae$getValue();
                if( left <= 0L || used >= maxOps )
                {
                    // nothing left for this task or the budget is spent: move on.
                    continue taskLoop;
                }

                boolean quantumProvider = provider instanceof IQuantumCraftingProvider;
                final long limit;
                if( quantumProvider )
                {
                    limit = Long.MAX_VALUE;
                }
                else if( batchToProviders && isBatchablePatternProvider( provider, details ) )
                {
                    limit = maxPerProvider;
                }
                else
                {
                    continue;
                }

                if( provider.isBusy() )
                {
                    continue;
                }

                // Example: left 100, maxOps 64, used 10, limit 32 gives min(min(100, 54), 32) =
                // 32.
                long want = Math.min( Math.min( left, maxOps - used ), limit );
                // Ordinary providers are never sent a single craft by this pass.
                if( !quantumProvider && want <= 1 )
                {
                    continue;
                }

                // A null batch means inputs are missing, and the next task is tried; zero crafts
                // means power ran short, and the pass stops.
                Batch batch = extractBatch( details, inventory, level, want, energyService );
                if( batch == null )
                {
                    // inputs not available: go on with the next task.
                    continue taskLoop;
                }
                if( batch.crafts <= 0L )
                {
                    // not enough power: stop the whole pass.
                    break taskLoop;
                }

                boolean accepted;
                if( quantumProvider )
                {
                    accepted = ( (IQuantumCraftingProvider) provider )
                            .pushBatch( details, batch.crafts, batch.outputs, batch.containerItems );
                }
                else
                {
                    accepted = provider.pushPattern( details, batch.inputs );
                }

                if( !accepted )
                {
                    // On rejection the inputs go back to the inventory; power was only simulated,
                    // so nothing needs undoing.
                    CraftingCpuHelper.reinjectPatternInputs( inventory, batch.inputs );
                    continue;
                }

                // the provider took the inputs; commit the power spend.
                energyService.extractAEPower( batch.power, Actionable.MODULATE, PowerMultiplier.CONFIG );

                // The int cast cannot overflow because crafts never exceeds want, and want is at
                // most maxOps - used.
                used += (int) batch.crafts;

                ListCraftingInventory waitingFor = jobAccess.crazyae$getWaitingFor();
                AccessorElapsedTimeTracker timeTracker = (AccessorElapsedTimeTracker) jobAccess.crazyae$getTimeTracker();

                //Add outputs to waiting list
                for( Object2LongMap.Entry<AEKey> out : batch.outputs )
                {
                    waitingFor.insert( out.getKey(), out.getLongValue(), Actionable.MODULATE );
                }
                //Add container items (e.g. buckets) to waiting list
                for( Object2LongMap.Entry<AEKey> container : batch.containerItems )
                {
                    waitingFor.insert( container.getKey(), container.getLongValue(), Actionable.MODULATE );
                    // Container items also raise the time tracker's expected item count for their
                    // key type.
                    timeTracker.crazyae$addMaxItems( container.getLongValue(), container.getKey().getType() );
                }

                cluster.markDirty();

                progress.crazyae$setValue( left - batch.crafts );

                if( quantumProvider )
                {
                    if( touched == null )
                    {
                        // Identity set, so each provider object is flushed once whatever its
                        // equals does.
                        touched = Collections.newSetFromMap( new IdentityHashMap<>() );
                    }
                    touched.add( (IQuantumCraftingProvider) provider );
                }

                if( progress.crazyae$getValue() <= 0L )
                {
                    taskIt.remove();
                    // task finished and removed; continue to the next task.
                    continue taskLoop;
                }
            }
        }

        //Flush outputs of every quantum provider that received a batch
        if( touched != null )
        {
            for( IQuantumCraftingProvider provider : touched )
            {
                // Flushing happens only after all pushes of the pass, so each provider flushes
                // once per pass.
                provider.flushOutputs();
            }
        }

        return used;
    }

    private static boolean isQuantumCluster( CraftingCPUCluster cluster )
    {
        Iterator<CraftingBlockEntity> it = cluster.getBlockEntities();
        // An empty cluster counts as not quantum.
        return it.hasNext() && it.next() instanceof TileQuantumCPU;
    }

    private static boolean isBatchablePatternProvider( ICraftingProvider provider, IPatternDetails details )
    {
        // Only a non-blocking PatternProviderLogic whose pattern can be pushed to an external
        // inventory and whose LOCK_CRAFTING_MODE is NONE qualifies; every other provider returns
        // false.
        if( provider instanceof PatternProviderLogic logic )
        {
            if( details instanceof IMolecularAssemblerSupportedPattern )
            {
                // patterns meant for molecular assemblers are not batched.
                return false;
            }
            if( !details.supportsPushInputsToExternalInventory() )
            {
                return false;
            }
            if( logic.isBlocking() )
            {
                return false;
            }
            return logic.getConfigManager().getSetting( Settings.LOCK_CRAFTING_MODE )
                    == LockCraftingMode.NONE;
        }

        return false;
    }

    /**
     * inputs holds one counter per pattern input, in order. crafts of 0 marks a power shortage for
     * execute.
     */
    private record Batch( long crafts, KeyCounter[] inputs, KeyCounter outputs, KeyCounter containerItems, double power )
    {
    }

    @Nullable
    private static Batch extractBatch( IPatternDetails details, ListCraftingInventory inventory,
            Level level, long want, IEnergyService energyService )
    {
        // cap by input availability so very large asks don't loop.
        long crafts = Math.min( want, estimateMaxCrafts( details, inventory, level, want ) );
        // A null return tells execute that inputs are missing, as opposed to power.
        if( crafts <= 0L )
        {
            return null;
        }

        // At most two attempts: if the power check fails, retry with a batch
        // scaled down to the power that is available.
        for( int attempt = 0; attempt < 2; attempt++ )
        {
            Batch batch = null;
            // Halving finds the largest extractable size. Example: 40, then 20, then 10.
            // tryExtract returns partial inputs to the inventory on failure, so nothing is lost
            // between tries.
            while( crafts > 0L )
            {
                batch = tryExtract( details, inventory, level, crafts );
                if( batch != null )
                {
                    break;
                }
                crafts /= 2L; // not enough of some input: try a smaller batch
            }
            if( batch == null )
            {
                return null; // not even a single craft could be extracted.
            }

            // Simulate the power drain against the network.
            double available = energyService.extractAEPower( batch.power, Actionable.SIMULATE,
                    PowerMultiplier.CONFIG );
            // The 0.01 margin absorbs floating-point rounding in the power figures.
            if( available >= batch.power - 0.01D )
            {
                return batch;
            }

            // not enough power: return the inputs and scale the batch down.
            CraftingCpuHelper.reinjectPatternInputs( inventory, batch.inputs );
            // Example: 40 crafts needing 200 power with 50 available gives floor(40 * 0.25) = 10
            // crafts for the second attempt.
            crafts = batch.power <= 0D ? 0L
                    : (long) Math.floor( batch.crafts * ( available / batch.power ) );
            if( crafts <= 0L )
            {
                // not enough power for a single craft.
                return new Batch( 0L, batch.inputs, batch.outputs, batch.containerItems, 0D );
            }
        }

        // Reached when both attempts fail the power check; the empty zero-craft batch makes
        // execute stop the pass.
        return new Batch( 0L, new KeyCounter[0], new KeyCounter(), new KeyCounter(), 0D );
    }

    private static long estimateMaxCrafts( IPatternDetails details, ICraftingInventory inv,
            Level level, long limit )
    {
        // Simulated extraction only, so the inventory is unchanged. Example: limit 100, multiplier
        // 2, template amount 1 and 150 available gives units 150, and max becomes 75.
        long max = limit;
        for( IPatternDetails.IInput input : details.getInputs() )
        {
            // Raising the multiplier to at least 1 keeps the division in the max update from
            // dividing by zero.
            long multiplier = Math.max( 1L, input.getMultiplier() );
            long needed = saturatedMul( max, multiplier );
            long units = 0L;

            for( var template : CraftingCpuHelper.getValidItemTemplates( inv, input, level ) )
            {
                // a zero-amount template must not divide by zero; guard with max(1,).
                long amount = Math.max( 1L, template.amount() );
                units += inv.extract( template.key(), saturatedMul( needed, amount ), Actionable.SIMULATE ) / amount;

                if( units >= needed )
                {
                    break;
                }
            }

            max = Math.min( max, units / multiplier );
            if( max <= 0L )
            {
                return 0L;
            }
        }

        return max;
    }

    @Nullable
    private static Batch tryExtract( IPatternDetails details, ListCraftingInventory inv, Level level,
            long crafts )
    {
        IPatternDetails.IInput[] inputs = details.getInputs();
        // One counter per input, so a failure can put back everything taken so far in a single
        // reinject call.
        KeyCounter[] holder = new KeyCounter[inputs.length];
        for( int i = 0; i < holder.length; i++ )
        {
            holder[i] = new KeyCounter();
        }

        KeyCounter outputs = new KeyCounter();
        KeyCounter containers = new KeyCounter();
        boolean found = true;
        for( int x = 0; x < inputs.length && found; x++ )
        {
            KeyCounter list = holder[x];
            // Counts template units still needed for this input across all crafts.
            long remainingMultiplier = saturatedMul( inputs[x].getMultiplier(), crafts );

            for( var template : CraftingCpuHelper.getValidItemTemplates( inv, inputs[x], level ) )
            {
                long extracted = CraftingCpuHelper.extractTemplates( inv, template, remainingMultiplier );
                // extracted is in template units, so the key's amount is extracted times
                // template.amount().
                list.add( template.key(), extracted * template.amount() );
                AEKey containerItem = inputs[x].getRemainingKey( template.key() );

                if( containerItem != null )
                {
                    // One container item is recorded per extracted template unit.
                    containers.add( containerItem, extracted );
                }

                remainingMultiplier -= extracted;

                if( remainingMultiplier == 0L )
                {
                    break;
                }
            }

            if( remainingMultiplier > 0L )
            {
                found = false;
            }
        }

        if( !found )
        {
            CraftingCpuHelper.reinjectPatternInputs( inv, holder );
            return null;
        }

        for( GenericStack out : details.getOutputs() )
        {
            // Outputs are scaled by crafts with saturation, so huge batches clamp instead of
            // wrapping.
            outputs.add( out.what(), saturatedMul( out.amount(), crafts ) );
        }

        // Power is computed from the inputs actually extracted.
        return new Batch( crafts, holder, outputs, containers, CraftingCpuHelper.calculatePatternPower( holder ) );
    }

    private static long saturatedMul( long a, long b )
    {
        long hi = Math.multiplyHigh( a, b );
        long lo = a * b;

        // multiplyHigh gives the upper 64 bits of the 128-bit product, which fits in a long only
        // when hi is lo's sign extension. Otherwise Long.MAX_VALUE is returned, even for negative
        // overflow. Example: Long.MAX_VALUE * 2 gives hi 0 and lo -2, so the result is
        // Long.MAX_VALUE.
        return ( hi == 0L && lo >= 0L ) || ( hi == -1L && lo < 0L ) ? lo : Long.MAX_VALUE;
    }
}
