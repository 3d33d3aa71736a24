// Stand-in for Forge's FMLCommonSetupEvent, fired on the mod bus after registration.
package net.minecraftforge.fml.event.lifecycle;

import java.util.Queue;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
	public FMLCommonSetupEvent(Queue<Runnable> workQueue) {
		super(workQueue);
	}
}
