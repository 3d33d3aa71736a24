// Stand-in for AE2's VerticalButtonBar.
package appeng.client.gui.widgets;

import java.util.*;
import java.util.function.Consumer;

import appeng.client.Point;
import appeng.client.gui.*;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.Rect2i;

public class VerticalButtonBar implements ICompositeWidget {
	private static final int VERTICAL_SPACING = 4;
	private static final int MARGIN = 2;

	private final List<Button> buttons = new ArrayList<>();
	private Point position = Point.ZERO;
	private Point screenOrigin = Point.ZERO;
	private Rect2i bounds = new Rect2i(0, 0, 0, 0);

	public void add(Button button) {
		buttons.add(button);
	}

	@Override
	public void setPosition(Point position) {
		this.position = position;
	}

	@Override
	public void setSize(int width, int height) {
	}

	@Override
	public Rect2i getBounds() {
		return bounds;
	}

	@Override
	public void populateScreen(Consumer<AbstractWidget> addWidget, Rect2i bounds, AEBaseScreen<?> screen) {
		screenOrigin = Point.fromTopLeft(bounds);
		for (Button button : buttons) {
			addWidget.accept(button);
		}
		layout();
	}

	@Override
	public void updateBeforeRender() {
		layout();
	}

	private void layout() {
		int currentY = position.getY() + MARGIN;
		int maxWidth = 0;
		for (Button button : buttons) {
			if (!button.f_93624_) {
				continue;
			}
			button.m_252865_(screenOrigin.getX() + position.getX() - MARGIN - button.m_5711_());
			button.m_253211_(screenOrigin.getY() + currentY);
			currentY += button.m_93694_() + VERTICAL_SPACING;
			maxWidth = Math.max(maxWidth, button.m_5711_());
		}
		if (maxWidth == 0) {
			bounds = new Rect2i(0, 0, 0, 0);
		} else {
			int left = position.getX() - maxWidth - MARGIN * 2;
			bounds = new Rect2i(left, position.getY(), position.getX() - left,
					currentY - position.getY());
		}
	}

	@Override
	public void addExclusionZones(List<Rect2i> exclusionZones, Rect2i screenBounds) {
		if (bounds.m_110090_() > 0) {
			exclusionZones.add(new Rect2i(screenBounds.m_110085_() + bounds.m_110085_(),
					screenBounds.m_110086_() + bounds.m_110086_(), bounds.m_110090_(),
					bounds.m_110091_()));
		}
	}
}
