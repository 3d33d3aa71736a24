// Stand-in for AE2's TabButton.
package appeng.client.gui.widgets;

import java.util.List;

import appeng.client.gui.Icon;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

public class TabButton extends Button implements ITooltip {
	private final Icon icon;

	public TabButton(Icon icon, Component message, Button.OnPress onPress) {
		super(0, 0, 22, 22, message, onPress);
		this.icon = icon;
	}

	public Icon getIcon() {
		return this.icon;
	}

	@Override
	public List<Component> getTooltipMessage() {
		return List.of(m_6035_());
	}

	@Override
	public Rect2i getTooltipArea() {
		return new Rect2i(m_252754_(), m_252907_(), this.f_93618_, this.f_93619_);
	}

	@Override
	public boolean isTooltipAreaVisible() {
		return this.f_93624_;
	}
}
