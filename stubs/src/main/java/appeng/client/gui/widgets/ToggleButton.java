// Stand-in for AE2's ToggleButton.
package appeng.client.gui.widgets;

import java.util.List;

import appeng.client.gui.Icon;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ToggleButton extends IconButton {
	private final Listener listener;
	private final Icon iconOn;
	private final Icon iconOff;
	private final List<Component> tooltip;
	private boolean state;

	public ToggleButton(Icon on, Icon off, Component displayName, Component displayHint, Listener listener) {
		super(ToggleButton::onPress);
		iconOn = on;
		iconOff = off;
		tooltip = List.of(displayName, displayHint);
		this.listener = listener;
	}

	private static void onPress(Button button) {
		if (button instanceof ToggleButton toggle) {
			toggle.listener.onChange(!toggle.state);
		}
	}

	public void setState(boolean isOn) {
		state = isOn;
	}

	@Override
	protected Icon getIcon() {
		return state ? iconOn : iconOff;
	}

	@Override
	public List<Component> getTooltipMessage() {
		return tooltip;
	}

	@FunctionalInterface
	public interface Listener {
		void onChange(boolean state);
	}
}
