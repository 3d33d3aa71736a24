// Stand-in for Forge's FMLClientSetupEvent, fired on the mod bus after common setup.
package net.minecraftforge.fml.event.lifecycle;

import java.util.Queue;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
	public FMLClientSetupEvent(Queue<Runnable> workQueue) {
		super(workQueue);
	}
}
