// Stand-in for AE2's UpgradesPanel.
package appeng.client.gui.widgets;

import java.util.*;
import java.util.function.Supplier;

import appeng.client.Point;
import appeng.client.gui.ICompositeWidget;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

/**
 * Draws no background and shows no tooltip in this stub, unlike AE2's panel, which renders both
 * around the laid-out slots.
 */
public class UpgradesPanel implements ICompositeWidget {
	private static final int SLOT_SIZE = 18;
	private static final int PADDING = 7;
	private static final int MAX_ROWS = 8;

	private final List<Slot> slots;
	private final Supplier<List<Component>> tooltipSupplier;
	private Point position = Point.ZERO;

	public UpgradesPanel(List<Slot> slots) {
		this(slots, Collections::emptyList);
	}

	public UpgradesPanel(List<Slot> slots, Supplier<List<Component>> tooltipSupplier) {
		this.slots = slots;
		this.tooltipSupplier = tooltipSupplier;
	}

	@Override
	public void setPosition(Point position) {
		this.position = position;
		layoutSlots();
	}

	@Override
	public void setSize(int width, int height) {
	}

	@Override
	public boolean isVisible() {
		return activeSlots() > 0;
	}

	@Override
	public Rect2i getBounds() {
		int count = activeSlots();
		int cols = (count + MAX_ROWS - 1) / MAX_ROWS;
		int rows = Math.min(count, MAX_ROWS);
		return new Rect2i(position.getX(), position.getY(), PADDING * 2 + cols * SLOT_SIZE,
				PADDING * 2 + rows * SLOT_SIZE);
	}

	@Override
	public void updateBeforeRender() {
		layoutSlots();
	}

	private void layoutSlots() {
		int index = 0;
		for (Slot slot : slots) {
			if (!slot.m_6659_()) {
				continue;
			}
			slot.f_40220_ = position.getX() + PADDING + (index / MAX_ROWS) * SLOT_SIZE;
			slot.f_40221_ = position.getY() + PADDING + (index % MAX_ROWS) * SLOT_SIZE;
			index++;
		}
	}

	private int activeSlots() {
		return (int) slots.stream().filter(Slot::m_6659_).count();
	}

	public List<Component> getTooltipMessage() {
		return tooltipSupplier.get();
	}

	@Override
	public void addExclusionZones(List<Rect2i> exclusionZones, Rect2i screenBounds) {
		Rect2i b = getBounds();
		exclusionZones.add(new Rect2i(screenBounds.m_110085_() + b.m_110085_(), screenBounds.m_110086_() + b.m_110086_(),
				b.m_110090_(), b.m_110091_()));
	}
}
