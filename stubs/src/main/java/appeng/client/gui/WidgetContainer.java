// Stand-in for AE2's WidgetContainer.
package appeng.client.gui;

import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;

import appeng.client.Point;
import appeng.client.gui.style.*;
import appeng.client.gui.widgets.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

public class WidgetContainer {
	private final ScreenStyle style;
	private final Map<String, AbstractWidget> widgets = new LinkedHashMap<>();
	private final Map<String, ICompositeWidget> compositeWidgets = new LinkedHashMap<>();

	public WidgetContainer(ScreenStyle style) {
		this.style = style;
	}

	public void add(String id, AbstractWidget widget) {
		WidgetStyle widgetStyle = style.getWidget(id);
		if (widgetStyle.getWidth() != 0 && widgetStyle.getHeight() != 0 && widget instanceof IResizableWidget r) {
			r.resize(widgetStyle.getWidth(), widgetStyle.getHeight());
		} else if (widgetStyle.getWidth() != 0) {
			widget.m_93674_(widgetStyle.getWidth());
		}
		widgets.put(id, widget);
	}

	public void add(String id, ICompositeWidget widget) {
		style.getWidget(id);
		compositeWidgets.put(id, widget);
	}

	/**
	 * The button's press action is empty in this stub, whereas AE2's button opens the priority
	 * screen.
	 */
	public void addOpenPriorityButton() {
		add("openPriority", new TabButton(Icon.WRENCH, Component.m_237113_("Priority"), b -> {
		}));
	}

	public void populateScreen(Consumer<AbstractWidget> addWidget, Rect2i bounds, AEBaseScreen<?> screen) {
		for (Map.Entry<String, AbstractWidget> entry : widgets.entrySet()) {
			AbstractWidget widget = entry.getValue();
			Point pos = style.getWidget(entry.getKey()).resolve(bounds);
			if (widget instanceof IResizableWidget r) {
				r.move(pos);
			} else {
				widget.m_252865_(pos.getX());
				widget.m_253211_(pos.getY());
			}
			addWidget.accept(widget);
		}
		Rect2i relativeBounds = new Rect2i(0, 0, bounds.m_110090_(), bounds.m_110091_());
		for (Map.Entry<String, ICompositeWidget> entry : compositeWidgets.entrySet()) {
			ICompositeWidget widget = entry.getValue();
			WidgetStyle widgetStyle = style.getWidget(entry.getKey());
			widget.setPosition(widgetStyle.resolve(relativeBounds));
			if (widgetStyle.getWidth() != 0 && widgetStyle.getHeight() != 0) {
				widget.setSize(widgetStyle.getWidth(), widgetStyle.getHeight());
			}
			widget.populateScreen(addWidget, bounds, screen);
		}
	}

	private Stream<ICompositeWidget> visible() {
		return compositeWidgets.values().stream().filter(ICompositeWidget::isVisible);
	}

	public void updateBeforeRender() {
		visible().forEach(ICompositeWidget::updateBeforeRender);
	}

	public void drawBackgroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
		visible().forEach(w -> w.drawBackgroundLayer(guiGraphics, bounds, mouse));
	}

	public void drawForegroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
		visible().forEach(w -> w.drawForegroundLayer(guiGraphics, bounds, mouse));
	}

	public boolean onMouseDown(Point mousePos, int button) {
		return visible().anyMatch(w -> mousePos.isIn(w.getBounds()) && w.onMouseDown(mousePos, button));
	}

	public boolean onMouseUp(Point mousePos, int button) {
		return visible().anyMatch(w -> w.onMouseUp(mousePos, button));
	}

	public boolean onMouseDrag(Point mousePos, int button) {
		return visible().anyMatch(w -> w.onMouseDrag(mousePos, button));
	}

	public boolean onMouseWheel(Point mousePos, double delta) {
		return visible().anyMatch(w -> mousePos.isIn(w.getBounds()) && w.onMouseWheel(mousePos, delta));
	}

	public void addExclusionZones(List<Rect2i> exclusionZones, Rect2i bounds) {
		visible().forEach(w -> w.addExclusionZones(exclusionZones, bounds));
	}
}
