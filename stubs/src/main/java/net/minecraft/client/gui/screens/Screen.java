// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener, Renderable {
	/**
	 * Shift and control checks below read these settable flags; Minecraft queries the keyboard
	 * instead.
	 */
	public static boolean standInShift;
	public static boolean standInControl;

	protected final Component f_96539_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	@Nullable
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;
	@Nullable
	private GuiEventListener focused;
	private boolean dragging;

	protected Screen(Component title) {
		f_96539_ = title;
	}

	public static boolean m_96638_() {
		return standInShift;
	}

	public static boolean m_96637_() {
		return standInControl;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		m_169413_();
		m_7856_();
	}

	protected void m_7856_() {
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : List.copyOf(renderables)) {
			renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
		renderables.add(widget);
		return m_7787_(widget);
	}

	protected <T extends Renderable> T m_169394_(T renderable) {
		renderables.add(renderable);
		return renderable;
	}

	protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T listener) {
		children.add(listener);
		return listener;
	}

	protected void m_169411_(GuiEventListener listener) {
		renderables.remove(listener);
		children.remove(listener);
		if (focused == listener) {
			focused = null;
		}
	}

	protected void m_169413_() {
		renderables.clear();
		children.clear();
		focused = null;
	}

	public List<? extends GuiEventListener> m_6702_() {
		return children;
	}

	public Optional<GuiEventListener> m_94729_(double mouseX, double mouseY) {
		return children.stream().filter(c -> c.m_5953_(mouseX, mouseY)).findFirst();
	}

	public void m_7522_(@Nullable GuiEventListener listener) {
		if (focused != null) {
			focused.m_93692_(false);
		}
		if (listener != null) {
			listener.m_93692_(true);
		}
		focused = listener;
	}

	@Override
	public boolean m_93696_() {
		return focused != null;
	}

	@Override
	public void m_93692_(boolean focused) {
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : List.copyOf(children)) {
			if (child.m_6375_(mouseX, mouseY, button)) {
				m_7522_(child);
				if (button == 0) {
					dragging = true;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		dragging = false;
		return m_94729_(mouseX, mouseY).filter(c -> c.m_6348_(mouseX, mouseY, button)).isPresent();
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return focused != null && dragging && button == 0
				&& focused.m_7979_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		return m_94729_(mouseX, mouseY).filter(c -> c.m_6050_(mouseX, mouseY, delta)).isPresent();
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Escape closing and Tab or arrow focus moves are not handled here, unlike Minecraft's
		// Screen; keys reach only the focused child.
		return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		return focused != null && focused.m_5534_(codePoint, modifiers);
	}
}
