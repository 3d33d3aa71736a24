// Stand-in for AE2's IconButton.
package appeng.client.gui.widgets;

import java.util.List;

import javax.annotation.Nullable;

import appeng.client.gui.Icon;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public abstract class IconButton extends Button implements ITooltip {
	private boolean halfSize;
	private boolean disableBackground;

	public IconButton(Button.OnPress onPress) {
		this(16, Component.m_237119_(), onPress);
	}

	IconButton(int size, Component message, Button.OnPress onPress) {
		super(0, 0, size, size, message, onPress);
	}

	public void setVisibility(boolean visible) {
		f_93624_ = visible;
		f_93623_ = visible;
	}

	/**
	 * Ignores half size and any item overlay here, both of which AE2's IconButton takes into
	 * account when drawing.
	 */
	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		if (f_93624_) {
			if (!disableBackground) {
				Icon.TOOLBAR_BUTTON_BACKGROUND.getBlitter().dest(m_252754_() - 1, m_252907_()).blit(guiGraphics);
			}
			Icon icon = getIcon();
			if (icon != null) {
				icon.getBlitter().dest(m_252754_(), m_252907_()).blit(guiGraphics);
			}
		}
	}

	protected abstract Icon getIcon();

	@Nullable
	protected Item getItemOverlay() {
		return null;
	}

	public boolean isHalfSize() {
		return halfSize;
	}

	public boolean isDisableBackground() {
		return disableBackground;
	}

	@Override
	public List<Component> getTooltipMessage() {
		return List.of(m_6035_());
	}

	@Override
	public Rect2i getTooltipArea() {
		return new Rect2i(m_252754_(), m_252907_(), f_93618_, f_93619_);
	}

	@Override
	public boolean isTooltipAreaVisible() {
		return f_93624_;
	}
}
