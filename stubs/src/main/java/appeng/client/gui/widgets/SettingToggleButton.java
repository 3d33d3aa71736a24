// Stand-in for AE2's SettingToggleButton.
package appeng.client.gui.widgets;

import java.util.*;

import appeng.api.config.Setting;
import appeng.client.gui.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class SettingToggleButton<T extends Enum<T>> extends IconButton {
	private static final Map<String, Icon> ICONS = Map.ofEntries(
			Map.entry("FuzzyMode.IGNORE_ALL", Icon.FUZZY_IGNORE),
			Map.entry("FuzzyMode.PERCENT_25", Icon.FUZZY_PERCENT_25),
			Map.entry("FuzzyMode.PERCENT_50", Icon.FUZZY_PERCENT_50),
			Map.entry("FuzzyMode.PERCENT_75", Icon.FUZZY_PERCENT_75),
			Map.entry("FuzzyMode.PERCENT_99", Icon.FUZZY_PERCENT_99),
			Map.entry("FullnessMode.EMPTY", Icon.FULLNESS_EMPTY),
			Map.entry("FullnessMode.HALF", Icon.FULLNESS_HALF),
			Map.entry("FullnessMode.FULL", Icon.FULLNESS_FULL),
			Map.entry("RedstoneMode.IGNORE", Icon.REDSTONE_IGNORE),
			Map.entry("RedstoneMode.LOW_SIGNAL", Icon.REDSTONE_LOW),
			Map.entry("RedstoneMode.HIGH_SIGNAL", Icon.REDSTONE_HIGH),
			Map.entry("RedstoneMode.SIGNAL_PULSE", Icon.REDSTONE_PULSE),
			Map.entry("OperationMode.FILL", Icon.ARROW_RIGHT),
			Map.entry("OperationMode.EMPTY", Icon.ARROW_LEFT),
			Map.entry("YesNo.YES", Icon.BLOCKING_MODE_YES),
			Map.entry("YesNo.NO", Icon.BLOCKING_MODE_NO));

	private final Setting<T> setting;
	private final IHandler<SettingToggleButton<T>> onPress;
	private T currentValue;

	public SettingToggleButton(Setting<T> setting, T val, IHandler<SettingToggleButton<T>> onPress) {
		super(SettingToggleButton::onPress);
		this.setting = setting;
		currentValue = val;
		this.onPress = onPress;
	}

	private static void onPress(Button button) {
		if (button instanceof SettingToggleButton<?> toggle) {
			toggle.triggerPress();
		}
	}

	private void triggerPress() {
		boolean backwards = Minecraft.m_91087_().f_91080_ instanceof AEBaseScreen<?> screen
				&& screen.isHandlingRightClick();
		onPress.handle(this, backwards);
	}

	public Setting<T> getSetting() {
		return setting;
	}

	public void set(T value) {
		currentValue = value;
	}

	@Override
	protected Icon getIcon() {
		return ICONS.getOrDefault(currentValue.getDeclaringClass().getSimpleName() + "." + currentValue.name(),
				Icon.INVALID);
	}

	/**
	 * Gives the raw enum constant name in this stub, whereas AE2 shows a translated setting title
	 * and a description of the value.
	 */
	@Override
	public List<Component> getTooltipMessage() {
		return List.of(Component.m_237113_(currentValue.name()));
	}

	@FunctionalInterface
	public interface IHandler<T extends SettingToggleButton<?>> {
		void handle(T button, boolean backwards);
	}
}
