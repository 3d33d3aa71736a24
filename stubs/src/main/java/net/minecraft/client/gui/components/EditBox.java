// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.*;

import javax.annotation.Nullable;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean bordered = true;
	private boolean canLoseFocus = true;
	private boolean isEditable = true;
	private boolean shiftPressed;
	private int cursorPos;
	private int highlightPos;
	@Nullable
	private Consumer<String> responder;
	private Predicate<String> filter = Objects::nonNull;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void m_94151_(@Nullable Consumer<String> responder) {
		this.responder = responder;
	}

	public void m_94153_(Predicate<String> filter) {
		this.filter = filter;
	}

	public void m_94144_(String text) {
		if (filter.test(text)) {
			value = text.length() > maxLength ? text.substring(0, maxLength) : text;
			m_94201_();
			m_94208_(cursorPos);
			onValueChange(text);
		}
	}

	public String m_94155_() {
		return value;
	}

	public void m_94164_(String text) {
		int start = Math.min(cursorPos, highlightPos);
		int end = Math.max(cursorPos, highlightPos);
		int room = maxLength - value.length() + (end - start);
		String insert = filterText(text);
		if (room < insert.length()) {
			insert = insert.substring(0, Math.max(0, room));
		}
		String next = new StringBuilder(value).replace(start, end, insert).toString();
		if (filter.test(next)) {
			value = next;
			m_94196_(start + insert.length());
			m_94208_(cursorPos);
			onValueChange(value);
		}
	}

	public void m_94180_(int count) {
		if (value.isEmpty()) {
			return;
		}
		if (highlightPos != cursorPos) {
			m_94164_("");
			return;
		}
		int target = Math.max(0, Math.min(value.length(), cursorPos + count));
		int start = Math.min(target, cursorPos);
		int end = Math.max(target, cursorPos);
		if (start != end) {
			String next = new StringBuilder(value).delete(start, end).toString();
			if (filter.test(next)) {
				value = next;
				m_94192_(start);
			}
		}
	}

	private void onValueChange(String newText) {
		if (responder != null) {
			responder.accept(newText);
		}
	}

	public void m_94188_(int delta) {
		m_94192_(cursorPos + delta);
	}

	public void m_94192_(int pos) {
		m_94196_(pos);
		if (!shiftPressed) {
			m_94208_(cursorPos);
		}
		onValueChange(value);
	}

	public void m_94196_(int pos) {
		cursorPos = Math.max(0, Math.min(value.length(), pos));
	}

	public void m_94198_() {
		m_94192_(0);
	}

	public void m_94201_() {
		m_94192_(value.length());
	}

	public void m_94208_(int pos) {
		highlightPos = Math.max(0, Math.min(value.length(), pos));
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length) {
			value = value.substring(0, length);
			onValueChange(value);
		}
	}

	public void m_94182_(boolean bordered) {
		this.bordered = bordered;
	}

	/**
	 * Colours are ignored here; Minecraft's box stores them for drawing text.
	 */
	public void m_94202_(int color) {
	}

	public void m_94205_(int color) {
	}

	public boolean m_94222_() {
		return isEditable;
	}

	public boolean m_94213_() {
		return f_93624_;
	}

	public boolean m_94204_() {
		return m_94213_() && m_93696_() && m_94222_();
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!m_94204_()) {
			return false;
		}
		shiftPressed = Screen.m_96638_();
		if (keyCode == 65 && Screen.m_96637_() && !Screen.m_96638_()) {
			m_94201_();
			m_94208_(0);
			return true;
		}
		// Copy, cut, paste and control-arrow word jumps are not handled here, unlike Minecraft's
		// box.
		switch (keyCode) {
			case 259, 261 -> {
				shiftPressed = false;
				// Control is ignored; Minecraft deletes a whole word then.
				m_94180_(keyCode == 259 ? -1 : 1);
				shiftPressed = Screen.m_96638_();
				return true;
			}
			case 262, 263 -> {
				m_94188_(keyCode == 262 ? 1 : -1);
				return true;
			}
			case 268 -> {
				m_94198_();
				return true;
			}
			case 269 -> {
				m_94201_();
				return true;
			}
			default -> {
				return false;
			}
		}
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!m_94204_()) {
			return false;
		}
		if (isAllowedChatCharacter(codePoint)) {
			if (isEditable) {
				m_94164_(Character.toString(codePoint));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (!m_94213_()) {
			return false;
		}
		boolean inside = mouseX >= m_252754_() && mouseX < m_252754_() + f_93618_
				&& mouseY >= m_252907_() && mouseY < m_252907_() + f_93619_;
		if (canLoseFocus) {
			m_93692_(inside);
		}
		if (m_93696_() && inside && button == 0) {
			int offset = (int) Math.floor(mouseX) - m_252754_();
			if (bordered) {
				offset -= 4;
			}
			// Divides by one char width and ignores scrolling; Minecraft measures shown glyphs
			// from the scroll offset.
			m_94192_(Math.max(0, offset) / Math.max(1, font.m_92895_("_")));
			return true;
		}
		return false;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return f_93624_ && mouseX >= m_252754_() && mouseX < m_252754_() + f_93618_
				&& mouseY >= m_252907_() && mouseY < m_252907_() + f_93619_;
	}

	/**
	 * Draws nothing; Minecraft's box renders border, text and cursor.
	 */
	@Override
	public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	@Override
	protected void m_168797_(NarrationElementOutput output) {
		// Narrates the message; Minecraft narrates the box's current text.
		output.m_169146_(NarratedElementType.TITLE, m_6035_());
	}

	private static boolean isAllowedChatCharacter(char c) {
		return c != 167 && c >= ' ' && c != 127;
	}

	private static String filterText(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (isAllowedChatCharacter(c)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
