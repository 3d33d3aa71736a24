// Stand-in for AE2's ToolboxPanel.
package appeng.client.gui.widgets;

import java.util.List;

import appeng.client.Point;
import appeng.client.gui.ICompositeWidget;
import appeng.client.gui.style.ScreenStyle;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

public class ToolboxPanel implements ICompositeWidget {
	private Rect2i bounds = new Rect2i(0, 0, 68, 68);

	/**
	 * Ignores both arguments and draws nothing here, whereas AE2's panel draws its background and
	 * the given name.
	 */
	public ToolboxPanel(ScreenStyle style, Component toolbeltName) {
	}

	@Override
	public void setPosition(Point position) {
		bounds = new Rect2i(position.getX(), position.getY(), bounds.m_110090_(), bounds.m_110091_());
	}

	@Override
	public void setSize(int width, int height) {
		bounds = new Rect2i(bounds.m_110085_(), bounds.m_110086_(), width, height);
	}

	@Override
	public Rect2i getBounds() {
		return bounds;
	}

	@Override
	public void addExclusionZones(List<Rect2i> exclusionZones, Rect2i screenBounds) {
		exclusionZones.add(new Rect2i(screenBounds.m_110085_() + bounds.m_110085_(),
				screenBounds.m_110086_() + bounds.m_110086_(), bounds.m_110090_(), bounds.m_110091_()));
	}
}
