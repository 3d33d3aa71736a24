// Stand-in for AE2's WidgetContainer: a screen's widgets by style id, placed from the style doc when the screen inits.
package appeng.client.gui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import appeng.client.Point;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.style.WidgetStyle;
import appeng.client.gui.widgets.IResizableWidget;
import appeng.client.gui.widgets.TabButton;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

public class WidgetContainer {
    private final ScreenStyle style;
    private final Map<String, AbstractWidget> widgets = new LinkedHashMap<>();
    private final Map<String, ICompositeWidget> compositeWidgets = new LinkedHashMap<>();

    public WidgetContainer(ScreenStyle style) {
        this.style = style;
    }

    /** Throws if the style has no widget entry for the id, or the id is taken. */
    public void add(String id, AbstractWidget widget) {
        if (this.compositeWidgets.containsKey(id)) {
            throw new IllegalStateException(id + " already used for a composite widget");
        }
        WidgetStyle widgetStyle = this.style.getWidget(id);
        if (widgetStyle.getWidth() != 0 && widgetStyle.getHeight() != 0 && widget instanceof IResizableWidget r) {
            r.resize(widgetStyle.getWidth(), widgetStyle.getHeight());
        } else if (widgetStyle.getWidth() != 0) {
            widget.m_93674_(widgetStyle.getWidth());
        }
        if (this.widgets.put(id, widget) != null) {
            throw new IllegalStateException("Duplicate id: " + id);
        }
    }

    /** Throws if the style has no widget entry for the id, or the id is taken. */
    public void add(String id, ICompositeWidget widget) {
        if (this.widgets.containsKey(id)) {
            throw new IllegalStateException(id + " already used for a widget");
        }
        this.style.getWidget(id);
        if (this.compositeWidgets.put(id, widget) != null) {
            throw new IllegalStateException("Duplicate id: " + id);
        }
    }

    public Button addButton(String id, Component text, Runnable action) {
        Button button = new Button(0, 0, 200, 20, text, b -> action.run()) {
        };
        add(id, button);
        return button;
    }

    /**
     * AE2's tab that opens its own priority menu; the stand-in has no AE2 priority menu, so the tab only exists for
     * the style layout (the mod's screens replace it with their own priority button).
     */
    public void addOpenPriorityButton() {
        add("openPriority", new TabButton(Icon.WRENCH, Component.m_237113_("Priority"), b -> {
        }));
    }

    public void populateScreen(Consumer<AbstractWidget> addWidget, Rect2i bounds, AEBaseScreen<?> screen) {
        for (Map.Entry<String, AbstractWidget> entry : this.widgets.entrySet()) {
            AbstractWidget widget = entry.getValue();
            Point pos = this.style.getWidget(entry.getKey()).resolve(bounds);
            if (widget instanceof IResizableWidget r) {
                r.move(pos);
            } else {
                widget.m_252865_(pos.getX());
                widget.m_253211_(pos.getY());
            }
            addWidget.accept(widget);
        }
        Rect2i relativeBounds = new Rect2i(0, 0, bounds.m_110090_(), bounds.m_110091_());
        for (Map.Entry<String, ICompositeWidget> entry : this.compositeWidgets.entrySet()) {
            ICompositeWidget widget = entry.getValue();
            WidgetStyle widgetStyle = this.style.getWidget(entry.getKey());
            widget.setPosition(widgetStyle.resolve(relativeBounds));
            if (widgetStyle.getWidth() != 0 && widgetStyle.getHeight() != 0) {
                widget.setSize(widgetStyle.getWidth(), widgetStyle.getHeight());
            }
            widget.populateScreen(addWidget, bounds, screen);
        }
    }

    public void updateBeforeRender() {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible()) {
                widget.updateBeforeRender();
            }
        }
    }

    public void drawBackgroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible()) {
                widget.drawBackgroundLayer(guiGraphics, bounds, mouse);
            }
        }
    }

    public void drawForegroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible()) {
                widget.drawForegroundLayer(guiGraphics, bounds, mouse);
            }
        }
    }

    /** mousePos is relative to the screen's top-left corner. */
    public boolean onMouseDown(Point mousePos, int button) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible() && mousePos.isIn(widget.getBounds()) && widget.onMouseDown(mousePos, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean onMouseUp(Point mousePos, int button) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible() && widget.onMouseUp(mousePos, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean onMouseDrag(Point mousePos, int button) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible() && widget.onMouseDrag(mousePos, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean onMouseWheel(Point mousePos, double delta) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible() && mousePos.isIn(widget.getBounds()) && widget.onMouseWheel(mousePos, delta)) {
                return true;
            }
        }
        return false;
    }

    public void addExclusionZones(List<Rect2i> exclusionZones, Rect2i bounds) {
        for (ICompositeWidget widget : this.compositeWidgets.values()) {
            if (widget.isVisible()) {
                widget.addExclusionZones(exclusionZones, bounds);
            }
        }
    }
}
