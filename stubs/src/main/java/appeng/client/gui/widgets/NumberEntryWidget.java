// Stand-in for AE2's NumberEntryWidget.
package appeng.client.gui.widgets;

import java.util.*;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import appeng.client.Point;
import appeng.client.gui.*;
import appeng.client.gui.style.ScreenStyle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class NumberEntryWidget implements ICompositeWidget {
	private static final int BUTTON_WIDTH = 22;
	private static final int BUTTON_HEIGHT = 20;
	private static final int FIELD_HEIGHT = 12;

	private final EditBox textField;
	private final List<Button> buttons = new ArrayList<>();
	private long minValue;
	private long maxValue = Long.MAX_VALUE;
	@Nullable
	private Runnable onConfirm;
	@Nullable
	private Runnable onChange;
	private Rect2i bounds = new Rect2i(0, 0, 0, 0);

	public NumberEntryWidget(ScreenStyle style, NumberEntryType type) {
		textField = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 80, FIELD_HEIGHT, Component.m_237119_()) {
			@Override
			public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
				if ((keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) && onConfirm != null) {
					onConfirm.run();
					return true;
				}
				return super.m_7933_(keyCode, scanCode, modifiers);
			}
		};
		textField.m_94151_(text -> {
			if (onChange != null) {
				onChange.run();
			}
		});
		for (long step : type.getStepSizes()) {
			buttons.add(stepButton("+" + step, step));
		}
		for (long step : type.getStepSizes()) {
			buttons.add(stepButton("-" + step, -step));
		}
		setLongValue(0);
	}

	private Button stepButton(String label, long delta) {
		return new Button(0, 0, BUTTON_WIDTH, BUTTON_HEIGHT, Component.m_237113_(label), b -> addQty(delta)) {
		};
	}

	private void addQty(long delta) {
		long current = getLongValue().orElse(0);
		setLongValue(delta > 0 && current > Long.MAX_VALUE - delta ? Long.MAX_VALUE : current + delta);
	}

	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	public void setOnConfirm(@Nullable Runnable onConfirm) {
		this.onConfirm = onConfirm;
	}

	public void setOnChange(@Nullable Runnable onChange) {
		this.onChange = onChange;
	}

	public void setLongValue(long value) {
		textField.m_94144_(String.valueOf(Math.max(minValue, Math.min(maxValue, value))));
	}

	public OptionalLong getLongValue() {
		try {
			long value = Long.parseLong(textField.m_94155_().trim());
			return value < minValue || value > maxValue ? OptionalLong.empty() : OptionalLong.of(value);
		} catch (NumberFormatException e) {
			return OptionalLong.empty();
		}
	}

	public OptionalInt getIntValue() {
		return getLongValue().stream().filter(v -> v == (int) v).mapToInt(v -> (int) v).findFirst();
	}

	public boolean isValid() {
		return getLongValue().isPresent();
	}

	@Override
	public void setPosition(Point position) {
		bounds = new Rect2i(position.getX(), position.getY(), bounds.m_110090_(), bounds.m_110091_());
	}

	@Override
	public void setSize(int width, int height) {
		bounds = new Rect2i(bounds.m_110085_(), bounds.m_110086_(), width, height);
	}

	@Override
	public Rect2i getBounds() {
		return bounds;
	}

	@Override
	public void populateScreen(Consumer<AbstractWidget> addWidget, Rect2i screenBounds, AEBaseScreen<?> screen) {
		int x = screenBounds.m_110085_() + bounds.m_110085_();
		int y = screenBounds.m_110086_() + bounds.m_110086_();
		int half = buttons.size() / 2;
		for (int i = 0; i < buttons.size(); i++) {
			Button button = buttons.get(i);
			button.m_252865_(x + (i % half) * (BUTTON_WIDTH + 2));
			button.m_253211_(i < half ? y : y + BUTTON_HEIGHT + FIELD_HEIGHT + 8);
			addWidget.accept(button);
		}
		textField.m_252865_(x);
		textField.m_253211_(y + BUTTON_HEIGHT + 4);
		addWidget.accept(textField);
	}
}
