// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, LayoutElement, NarratableEntry {
	protected int f_93618_;
	protected int f_93619_;
	private int x;
	private int y;
	private Component message;
	protected boolean f_93622_;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;
	protected float f_93625_ = 1.0f;
	private boolean focused;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		f_93618_ = width;
		f_93619_ = height;
		this.message = message;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (f_93624_) {
			f_93622_ = mouseX >= x && mouseY >= y
					&& mouseX < x + f_93618_ && mouseY < y + f_93619_;
			m_87963_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	protected abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	protected abstract void m_168797_(NarrationElementOutput output);

	@Override
	public final void m_142291_(NarrationElementOutput output) {
		m_168797_(output);
	}

	protected void m_168802_(NarrationElementOutput output) {
		output.m_169146_(NarratedElementType.TITLE, message);
	}

	public void m_5716_(double mouseX, double mouseY) {
	}

	public void m_7691_(double mouseX, double mouseY) {
	}

	protected void m_7212_(double mouseX, double mouseY, double dragX, double dragY) {
	}

	protected boolean m_7972_(int button) {
		return button == 0;
	}

	protected boolean m_93680_(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y
				&& mouseX < x + f_93618_ && mouseY < y + f_93619_;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (m_7972_(button) && m_93680_(mouseX, mouseY)) {
			// No click sound plays here, unlike Minecraft.
			m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		if (m_7972_(button)) {
			m_7691_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (m_7972_(button)) {
			m_7212_(mouseX, mouseY, dragX, dragY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return m_93680_(mouseX, mouseY);
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}

	public boolean m_198029_() {
		return f_93622_ || focused;
	}

	/**
	 * The tooltip is dropped here; Minecraft's widget stores it and shows it on hover.
	 */
	public void m_257544_(@Nullable Tooltip tooltip) {
	}

	public Component m_6035_() {
		return message;
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	public int getFGColor() {
		return f_93623_ ? 0xFFFFFF : 0xA0A0A0;
	}

	@Override
	public int m_252754_() {
		return x;
	}

	@Override
	public int m_252907_() {
		return y;
	}

	@Override
	public void m_252865_(int x) {
		this.x = x;
	}

	@Override
	public void m_253211_(int y) {
		this.y = y;
	}

	@Override
	public int m_5711_() {
		return f_93618_;
	}

	@Override
	public int m_93694_() {
		return f_93619_;
	}

	public void m_93674_(int width) {
		f_93618_ = width;
	}
}
