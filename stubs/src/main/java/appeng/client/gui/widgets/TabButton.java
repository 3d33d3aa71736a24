// Stand-in for AE2's TabButton.
package appeng.client.gui.widgets;

import appeng.client.gui.Icon;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TabButton extends IconButton {
	private final Icon icon;

	public TabButton(Icon icon, Component message, Button.OnPress onPress) {
		super(22, message, onPress);
		this.icon = icon;
	}

	@Override
	public Icon getIcon() {
		return icon;
	}
}
