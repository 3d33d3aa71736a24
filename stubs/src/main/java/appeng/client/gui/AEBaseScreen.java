// Stand-in for AE2's AEBaseScreen.
package appeng.client.gui;

import java.util.*;

import appeng.client.Point;
import appeng.client.gui.layout.SlotGridLayout;
import appeng.client.gui.style.*;
import appeng.client.gui.widgets.VerticalButtonBar;
import appeng.menu.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AEBaseScreen<T extends AEBaseMenu> extends AbstractContainerScreen<T> {
	public static final String TEXT_ID_DIALOG_TITLE = "dialog_title";

	protected final WidgetContainer widgets;
	protected final ScreenStyle style;
	private final VerticalButtonBar verticalToolbar;
	private final Map<String, Component> textContent = new HashMap<>();
	private boolean isHandlingRightClick;

	public AEBaseScreen(T menu, Inventory playerInventory, Component title, ScreenStyle style) {
		super(menu, playerInventory, title);
		this.style = style;
		widgets = new WidgetContainer(style);
		Blitter background = style.getBackground();
		if (background != null) {
			f_97726_ = background.getSrcWidth();
			f_97727_ = background.getSrcHeight();
		}
		verticalToolbar = new VerticalButtonBar();
		widgets.add("verticalToolbar", verticalToolbar);
		setTextContent(TEXT_ID_DIALOG_TITLE, title);
		if (menu.isClientSide() && menu.getPlayer() != null && menu.getPlayer().f_36096_ instanceof AEBaseMenu server
				&& server != menu) {
			server.m_38946_();
		}
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		positionSlots();
		widgets.populateScreen(w -> m_142416_(w), getBounds(true), this);
	}

	private void positionSlots() {
		for (Map.Entry<String, SlotPosition> entry : style.getSlots().entrySet()) {
			SlotSemantic semantic = SlotSemantics.get(entry.getKey());
			if (semantic == null) {
				continue;
			}
			SlotPosition position = entry.getValue();
			Point origin = position.resolve(getBounds(false));
			SlotGridLayout grid = position.getGrid();
			int index = 0;
			for (Slot slot : f_97732_.getSlots(semantic)) {
				Point pos = grid == null ? origin : grid.getPosition(origin.getX(), origin.getY(), index);
				slot.f_40220_ = pos.getX();
				slot.f_40221_ = pos.getY();
				index++;
			}
		}
	}

	protected final Rect2i getBounds(boolean absolute) {
		return absolute ? new Rect2i(f_97735_, f_97736_, f_97726_, f_97727_)
				: new Rect2i(0, 0, f_97726_, f_97727_);
	}

	protected void updateBeforeRender() {
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		updateBeforeRender();
		widgets.updateBeforeRender();
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		drawBG(guiGraphics, f_97735_, f_97736_, mouseX, mouseY, partialTicks);
		widgets.drawBackgroundLayer(guiGraphics, getBounds(true), mousePoint(mouseX, mouseY));
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		drawFG(guiGraphics, f_97735_, f_97736_, mouseX, mouseY);
		widgets.drawForegroundLayer(guiGraphics, getBounds(true), mousePoint(mouseX, mouseY));
	}

	/**
	 * Empty here, so the style's background is never drawn; AE2's version blits
	 * style.getBackground() at the offset.
	 */
	public void drawBG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY, float partialTicks) {
	}

	public void drawFG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY) {
	}

	public void drawItem(GuiGraphics guiGraphics, int x, int y, ItemStack stack) {
		guiGraphics.m_280480_(stack, x, y);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (widgets.onMouseDown(mousePoint(mouseX, mouseY), button)) {
			return true;
		}
		if (button == 1) {
			for (GuiEventListener child : m_6702_()) {
				if (child.m_5953_(mouseX, mouseY)) {
					isHandlingRightClick = true;
					try {
						return super.m_6375_(mouseX, mouseY, 0);
					} finally {
						isHandlingRightClick = false;
					}
				}
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		return widgets.onMouseUp(mousePoint(mouseX, mouseY), button) || super.m_6348_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return widgets.onMouseDrag(mousePoint(mouseX, mouseY), button)
				|| super.m_7979_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		return widgets.onMouseWheel(mousePoint(mouseX, mouseY), delta) || super.m_6050_(mouseX, mouseY, delta);
	}

	public boolean isHandlingRightClick() {
		return isHandlingRightClick;
	}

	protected <B extends Button> B addToLeftToolbar(B button) {
		verticalToolbar.add(button);
		return button;
	}

	public List<Rect2i> getExclusionZones() {
		List<Rect2i> result = new ArrayList<>();
		widgets.addExclusionZones(result, getBounds(true));
		return result;
	}

	/**
	 * Only stored here and never drawn; AE2 renders these texts in the foreground layer.
	 */
	public void setTextContent(String id, Component content) {
		textContent.put(id, content);
	}

	private Point mousePoint(double mouseX, double mouseY) {
		return new Point((int) Math.floor(mouseX) - f_97735_, (int) Math.floor(mouseY) - f_97736_);
	}
}
