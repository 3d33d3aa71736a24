// Stand-in for Forge's ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final Queue<Runnable> workQueue;

	public ParallelDispatchEvent(Queue<Runnable> workQueue) {
		this.workQueue = workQueue;
	}

	public CompletableFuture<Void> enqueueWork(Runnable work) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		workQueue.add(() -> {
			try {
				work.run();
				done.complete(null);
			} catch (RuntimeException | Error e) {
				done.completeExceptionally(e);
				throw e;
			}
		});
		return done;
	}
}
