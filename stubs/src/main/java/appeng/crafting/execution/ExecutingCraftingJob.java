// Stand-in for AE2's ExecutingCraftingJob: the pattern tasks a CPU still has to push and what it waits for.
package appeng.crafting.execution;

import java.util.LinkedHashMap;
import java.util.Map;

import appeng.api.crafting.IPatternDetails;
import appeng.crafting.inv.ListCraftingInventory;

public class ExecutingCraftingJob {
    protected final Map<IPatternDetails, TaskProgress> tasks = new LinkedHashMap<>();
    protected final ListCraftingInventory waitingFor = new ListCraftingInventory();
    protected final ElapsedTimeTracker timeTracker;

    public ExecutingCraftingJob() {
        this(new ElapsedTimeTracker());
    }

    // A test standing in for the accessor mixins passes a tracker subclass that exposes addMaxItems.
    public ExecutingCraftingJob(ElapsedTimeTracker timeTracker) {
        this.timeTracker = timeTracker;
    }

    public static class TaskProgress {
        protected long value;

        public TaskProgress() {
        }
    }
}
