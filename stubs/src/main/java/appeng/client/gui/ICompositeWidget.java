// Stand-in for AE2's ICompositeWidget.
package appeng.client.gui;

import java.util.List;
import java.util.function.Consumer;

import appeng.client.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.Rect2i;

public interface ICompositeWidget {
	default boolean isVisible() {
		return true;
	}

	void setPosition(Point position);

	void setSize(int width, int height);

	Rect2i getBounds();

	default void populateScreen(Consumer<AbstractWidget> addWidget, Rect2i bounds, AEBaseScreen<?> screen) {
	}

	default void updateBeforeRender() {
	}

	default void drawBackgroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
	}

	default void drawForegroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
	}

	default boolean onMouseDown(Point mousePos, int button) {
		return false;
	}

	default boolean onMouseUp(Point mousePos, int button) {
		return false;
	}

	default boolean onMouseDrag(Point mousePos, int button) {
		return false;
	}

	default boolean onMouseWheel(Point mousePos, double delta) {
		return false;
	}

	default void addExclusionZones(List<Rect2i> exclusionZones, Rect2i screenBounds) {
	}
}
