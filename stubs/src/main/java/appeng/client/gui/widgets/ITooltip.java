// Stand-in for AE2's ITooltip.
package appeng.client.gui.widgets;

import java.util.*;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

public interface ITooltip {
	default List<Component> getTooltipMessage() {
		return Collections.emptyList();
	}

	Rect2i getTooltipArea();

	boolean isTooltipAreaVisible();
}
