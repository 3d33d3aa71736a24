// Stand-in for AE2's ExecutingCraftingJob.
package appeng.crafting.execution;

import java.util.*;

import appeng.api.crafting.IPatternDetails;
import appeng.crafting.inv.ListCraftingInventory;

public class ExecutingCraftingJob {
	protected final Map<IPatternDetails, TaskProgress> tasks = new LinkedHashMap<>();
	protected final ListCraftingInventory waitingFor = new ListCraftingInventory();
	protected final ElapsedTimeTracker timeTracker;

	public ExecutingCraftingJob() {
		this(new ElapsedTimeTracker());
	}

	public ExecutingCraftingJob(ElapsedTimeTracker timeTracker) {
		this.timeTracker = timeTracker;
	}

	public static class TaskProgress {
		protected long value;

		public TaskProgress() {
		}
	}
}
