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
		if (this.filter.test(text)) {
			this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
			this.m_94201_();
			this.m_94208_(this.cursorPos);
			this.onValueChange(text);
		}
	}

	public String m_94155_() {
		return this.value;
	}

	public void m_94164_(String text) {
		int start = Math.min(this.cursorPos, this.highlightPos);
		int end = Math.max(this.cursorPos, this.highlightPos);
		int room = this.maxLength - this.value.length() + (end - start);
		String insert = filterText(text);
		if (room < insert.length()) {
			insert = insert.substring(0, Math.max(0, room));
		}
		String next = new StringBuilder(this.value).replace(start, end, insert).toString();
		if (this.filter.test(next)) {
			this.value = next;
			this.m_94196_(start + insert.length());
			this.m_94208_(this.cursorPos);
			this.onValueChange(this.value);
		}
	}

	public void m_94180_(int count) {
		if (this.value.isEmpty()) {
			return;
		}
		if (this.highlightPos != this.cursorPos) {
			this.m_94164_("");
			return;
		}
		int target = Math.max(0, Math.min(this.value.length(), this.cursorPos + count));
		int start = Math.min(target, this.cursorPos);
		int end = Math.max(target, this.cursorPos);
		if (start != end) {
			String next = new StringBuilder(this.value).delete(start, end).toString();
			if (this.filter.test(next)) {
				this.value = next;
				this.m_94192_(start);
			}
		}
	}

	private void onValueChange(String newText) {
		if (this.responder != null) {
			this.responder.accept(newText);
		}
	}

	public void m_94188_(int delta) {
		this.m_94192_(this.cursorPos + delta);
	}

	public void m_94192_(int pos) {
		this.m_94196_(pos);
		if (!this.shiftPressed) {
			this.m_94208_(this.cursorPos);
		}
		this.onValueChange(this.value);
	}

	public void m_94196_(int pos) {
		this.cursorPos = Math.max(0, Math.min(this.value.length(), pos));
	}

	public void m_94198_() {
		this.m_94192_(0);
	}

	public void m_94201_() {
		this.m_94192_(this.value.length());
	}

	public void m_94208_(int pos) {
		this.highlightPos = Math.max(0, Math.min(this.value.length(), pos));
	}

	public void m_94199_(int length) {
		this.maxLength = length;
		if (this.value.length() > length) {
			this.value = this.value.substring(0, length);
			this.onValueChange(this.value);
		}
	}

	public void m_94182_(boolean bordered) {
		this.bordered = bordered;
	}

	public void m_94202_(int color) {
	}

	public void m_94205_(int color) {
	}

	public boolean m_94222_() {
		return this.isEditable;
	}

	public boolean m_94213_() {
		return this.f_93624_;
	}

	public boolean m_94204_() {
		return this.m_94213_() && this.m_93696_() && this.m_94222_();
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!this.m_94204_()) {
			return false;
		}
		this.shiftPressed = Screen.m_96638_();
		if (keyCode == 65 && Screen.m_96637_() && !Screen.m_96638_()) {
			this.m_94201_();
			this.m_94208_(0);
			return true;
		}
		switch (keyCode) {
			case 259, 261 -> {
				this.shiftPressed = false;
				this.m_94180_(keyCode == 259 ? -1 : 1);
				this.shiftPressed = Screen.m_96638_();
				return true;
			}
			case 262, 263 -> {
				this.m_94188_(keyCode == 262 ? 1 : -1);
				return true;
			}
			case 268 -> {
				this.m_94198_();
				return true;
			}
			case 269 -> {
				this.m_94201_();
				return true;
			}
			default -> {
				return false;
			}
		}
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!this.m_94204_()) {
			return false;
		}
		if (isAllowedChatCharacter(codePoint)) {
			if (this.isEditable) {
				this.m_94164_(Character.toString(codePoint));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (!this.m_94213_()) {
			return false;
		}
		boolean inside = mouseX >= this.m_252754_() && mouseX < this.m_252754_() + this.f_93618_
				&& mouseY >= this.m_252907_() && mouseY < this.m_252907_() + this.f_93619_;
		if (this.canLoseFocus) {
			this.m_93692_(inside);
		}
		if (this.m_93696_() && inside && button == 0) {
			int offset = (int) Math.floor(mouseX) - this.m_252754_();
			if (this.bordered) {
				offset -= 4;
			}
			int chars = Math.max(0, offset) / Math.max(1, this.font.m_92895_("_"));
			this.m_94192_(chars);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return this.f_93624_ && mouseX >= this.m_252754_() && mouseX < this.m_252754_() + this.f_93618_
				&& mouseY >= this.m_252907_() && mouseY < this.m_252907_() + this.f_93619_;
	}

	@Override
	public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	@Override
	protected void m_168797_(NarrationElementOutput output) {
		output.m_169146_(NarratedElementType.TITLE, this.m_6035_());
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
