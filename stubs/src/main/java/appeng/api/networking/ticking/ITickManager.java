// Stand-in for AE2's ITickManager: puts ticking devices to sleep, wakes them, or alerts them to tick now.
package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;
import appeng.api.networking.IGridService;

public interface ITickManager extends IGridService {
    /** Wakes the device and ticks it on the next grid tick (only if its request allows alerts). */
    boolean alertDevice(IGridNode node);

    boolean sleepDevice(IGridNode node);

    boolean wakeDevice(IGridNode node);
}
