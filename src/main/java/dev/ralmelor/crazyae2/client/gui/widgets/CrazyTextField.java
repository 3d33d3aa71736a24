/*
 * An EditBox drawn inside a padded, hue-tinted background built from a three-slice texture strip.
 * The inner edit area is inset by PADDING on every side and narrowed by fontPad, the width of "_"
 * kept free for the cursor. getVisualBounds, getTooltipArea and m_5953_ all use the outer
 * rectangle, and clicks inside it are clamped into the inner area before reaching EditBox. Enter
 * runs onConfirm, and once m_93696_ and m_94204_ are both true, the field swallows every other key
 * except Tab and Escape. move and resize take outer coordinates and convert them back to the inner
 * area.
 */
package dev.ralmelor.crazyae2.client.gui.widgets;

import appeng.client.Point;
import appeng.client.gui.widgets.IResizableWidget;
import appeng.client.gui.widgets.ITooltip;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class CrazyTextField extends EditBox implements IResizableWidget, ITooltip {
	public static final ResourceLocation TEXTURE = CrazyAE.makeId("textures/guis/widgets/buttons.png");

	/**
	 * The three background states are stacked downward from this texture origin, TEX_STATE_HEIGHT
	 * apart, at offsets 0, 12 and 24.
	 */
	private static final int TEX_U = 0;
	private static final int TEX_V = 106;
	/**
	 * Texture width of a single state section.
	 */
	private static final int TEX_WIDTH = 128;
	/**
	 * Texture height of a single state section.
	 */
	private static final int TEX_STATE_HEIGHT = 12;
	private static final int PADDING = 2;
	private static final int DEFAULT_SELECTION_COLOR = 0xFF000080;

	private int fontPad;
	private final Supplier<ColorContainer> hue;
	private boolean drawBackground = true;
	private int selectionColor = DEFAULT_SELECTION_COLOR;
	@Nullable
	private Integer textColorOverride;
	@Nullable
	private Component placeholder;
	private List<Component> tooltipMessage = Collections.emptyList();
	@Nullable
	private Runnable onConfirm;

	public CrazyTextField(Font font, int x, int y, int width, int height, Supplier<ColorContainer> hue) {
		// The inner box is shrunk from the outer size given here. For example, width 100 with a
		// 6-pixel "_" gives an inner width of 100-4-6=90 at x+2.
		super(font,
				x + PADDING,
				y + PADDING,
				Math.max(0, width - 2 * PADDING - font.m_92895_("_")),
				Math.max(0, height - 2 * PADDING),
				Component.m_237119_());
		// fontPad is kept so that resize, getVisualBounds and getTooltipArea can add the cursor
		// space back.
		this.fontPad =  font.m_92895_("_");
		this.hue = hue;
		this.m_94182_(false);
	}

	public CrazyTextField(Font font, int x, int y, int width, int height, ColorContainer hue, ColorContainer textHue) {
		// Both ColorContainer arguments are wrapped into a constant supplier built from hue alone.
		this(font, x, y, width, height, () -> hue);
	}

	public CrazyTextField setDrawBackground(boolean drawBackground) {
		this.drawBackground = drawBackground;
		return this;
	}

	/**
	 * Recomputes the inner width so that the outer width stays the same. For example, inner 90
	 * with fontPad 6 becomes inner 96 with fontPad 0 when reserve is false.
	 */
	public CrazyTextField setReserveCursorSpace(boolean reserve) {
		int newPad = reserve ? Minecraft.m_91087_().f_91062_.m_92895_("_") : 0;
		super.m_93674_(Math.max(0, f_93618_ + fontPad - newPad));
		this.fontPad = newPad;
		return this;
	}

	public void setSelectionColor(int color) {
		this.selectionColor = color;
	}

	public void setTextColorOverride(@Nullable Integer color) {
		this.textColorOverride = color;
	}

	public void setPlaceholder(@Nullable Component placeholder) {
		this.placeholder = placeholder;
	}

	@Nullable
	public Component getPlaceholder() {
		return placeholder;
	}

	public void setOnConfirm(@Nullable Runnable onConfirm) {
		this.onConfirm = onConfirm;
	}

	public void setTooltipMessage(List<Component> tooltipMessage) {
		this.tooltipMessage = Objects.requireNonNull(tooltipMessage);
	}

	public void selectAll() {
		this.m_94201_();
		this.m_94208_(0);
	}

	private ColorContainer currentHue() {
		// A null supplier, or a supplier that returns null, falls back to a new ColorContainer.
		ColorContainer c = hue != null ? hue.get() : null;
		return c != null ? c : new ColorContainer();
	}

	private int currentTextColor() {
		if (textColorOverride != null) {
			// The alpha is forced to opaque, so an override of 0x123456 becomes 0xFF123456.
			return 0xFF000000 | textColorOverride;
		}
		return 0xFF000000 | 0xFFFFFF;
	}

	/**
	 * Averages each channel with 128 to pull it toward grey. White gives 191 per channel
	 * (0xFFBFBFBF), and black gives 64 per channel.
	 */
	private static int muted(int argb) {
		int r = (((argb >> 16) & 0xFF) + 128) / 2;
		int g = (((argb >> 8) & 0xFF) + 128) / 2;
		int b = ((argb & 0xFF) + 128) / 2;
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	@Override
	public void m_87963_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partial) {
		if (!m_94213_()) {
			return;
		}

		if (drawBackground) {
			// Chooses the texture row: row 0 by default, row 1 when m_94222_() is false, and row 2
			// when it is true and m_93696_() is true.
			int yOffset = 0;
			if (!m_94222_()) {
				yOffset = TEX_STATE_HEIGHT;
			} else if (m_93696_()) {
				yOffset = TEX_STATE_HEIGHT * 2;
			}

			var bounds = getVisualBounds();
			var c = currentHue();

			int texV = TEX_V + yOffset;
			// At most 12 pixels of the background are drawn, so any taller field shows only the
			// top 12 rows of it.
			int bgHeight = Math.min(TEX_STATE_HEIGHT, bounds.bottom - bounds.top);

			RenderSystem.enableBlend();
			// Tints the strip with the hue and f_93625_ as alpha. The reset to white afterwards
			// keeps the tint from carrying into later draws.
			guiGraphics.m_280246_(c.getRed(), c.getGreen(), c.getBlue(), f_93625_);

			// This draws the 1-pixel left edge. The middle is then tiled in chunks of up to 126
			// pixels, and the right edge comes from texture column 127. For example, an outer
			// width of 300 gives an inner width of 298, drawn as 126, 126 and 46.
			guiGraphics.m_280218_(TEXTURE, bounds.left, bounds.top, TEX_U, texV, 1, bgHeight);
			int innerW = bounds.right - bounds.left - 2;
			int drawn = 0;
			while (drawn < innerW) {
				int part = Math.min(TEX_WIDTH - 2, innerW - drawn);
				guiGraphics.m_280218_(TEXTURE, bounds.left + 1 + drawn, bounds.top, TEX_U + 1, texV, part, bgHeight);
				drawn += part;
			}
			guiGraphics.m_280218_(TEXTURE, bounds.right - 1, bounds.top, TEX_U + TEX_WIDTH - 1, texV, 1, bgHeight);

			guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
		}

		// The text colors are set again before each draw, with the second color being the muted
		// form of the first.
		int textColor = currentTextColor();
		this.m_94202_(textColor);
		this.m_94205_(muted(textColor));
		super.m_87963_(guiGraphics, mouseX, mouseY, partial);

		// The placeholder appears only while the text is empty and m_93696_() is false. It is
		// drawn at the inner origin in the muted color.
		if (placeholder != null && !m_93696_() && m_94155_().isEmpty()) {
			guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, placeholder,
					m_252754_(), m_252907_(), muted(textColor), false);
		}
	}

	/**
	 * Orders the coordinates so that startX and startY are the larger values, and returns early
	 * unless m_93696_() is true. It widens and raises the box and clamps X into the inner area,
	 * then fills it with an OR_REVERSE color logic op that is switched off again afterwards.
	 */
	public void m_264315_(@NotNull GuiGraphics guiGraphics, int startX, int startY, int endX, int endY) {
		if (!m_93696_()) {
			return;
		}

		if (startX < endX) {
			int i = startX;
			startX = endX;
			endX = i;
		}
		// Widen the selection by one pixel on each side
		startX += 1;
		endX -= 1;

		if (startY < endY) {
			int j = startY;
			startY = endY;
			endY = j;
		}

		// Moves the lower edge up by 2 pixels.
		startY -= 2;

		endX = Mth.m_14045_(endX, m_252754_(), m_252754_() + f_93618_);
		startX = Mth.m_14045_(startX, m_252754_(), m_252754_() + f_93618_);

		// Draw the selection with a color logic op over the text
		RenderSystem.enableColorLogicOp();
		RenderSystem.logicOp(GlStateManager.LogicOp.OR_REVERSE);
		guiGraphics.m_280509_(startX, startY, endX, endY, selectionColor);
		RenderSystem.disableColorLogicOp();
	}

	@Override
	public boolean m_5953_(double x, double y) {
		// Hit-testing uses the outer bounds with right and bottom exclusive, and fails whenever
		// f_93624_ is false.
		var bounds = getVisualBounds();
		return f_93624_ && x >= bounds.left && x < bounds.right && y >= bounds.top && y < bounds.bottom;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (m_5953_(mouseX, mouseY)) {
			// Clamp mouse coordinates for text clicking, because the visual bounds
			// are larger than the actual text field
			mouseX = Mth.m_14008_(mouseX,
					m_252754_(),
					m_252754_() + f_93618_ - 1);
			mouseY = Mth.m_14008_(mouseY, m_252907_(), m_252907_() + f_93619_ - 1);
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// While m_94204_() is true, Enter and keypad Enter are consumed before EditBox sees them,
		// even when no onConfirm is set.
		if (m_94204_() && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
			if (onConfirm != null) {
				onConfirm.run();
			}
			return true;
		}

		if (super.m_7933_(keyCode, scanCode, modifiers)) {
			return true;
		} else if (m_93696_() && m_94204_()) {
			// When the text field is focused capture all key-presses except for tab and escape
			return keyCode != GLFW.GLFW_KEY_TAB && keyCode != GLFW.GLFW_KEY_ESCAPE;
		}

		return false;
	}

	@Override
	public void move(Point pos) {
		// pos is the outer corner, so the inner box is offset by PADDING.
		super.m_252865_(pos.getX() + PADDING);
		super.m_253211_(pos.getY() + PADDING);
	}

	@Override
	public void resize(int width, int height) {
		// This is the inverse of the constructor's sizing, so resize(100, h) with a 6-pixel
		// fontPad restores an inner width of 90.
		super.m_93674_(Math.max(0, width - 2 * PADDING - fontPad));
		this.f_93619_ = Math.max(0, height - 2 * PADDING);
	}

	private VisualBounds getVisualBounds() {
		int left = this.m_252754_() - PADDING;
		int top = this.m_252907_() - PADDING;
		// For example, an inner x of 12, width 90 and fontPad 6 give left 10 and right
		// 10+90+4+6=110.
		int right = left + this.f_93618_ + PADDING * 2 + fontPad;
		return new VisualBounds(left, top, right, top + this.f_93619_ + PADDING * 2);
	}

	@Override
	public Rect2i getTooltipArea() {
		// This is the same rectangle as getVisualBounds, given as width and height instead of
		// edges.
		return new Rect2i(this.m_252754_() - PADDING, this.m_252907_() - PADDING,
				this.f_93618_ + PADDING * 2 + fontPad, this.f_93619_ + PADDING * 2);
	}

	@Override
	public boolean isTooltipAreaVisible() {
		return f_93624_;
	}

	@Override
	@NotNull
	public List<Component> getTooltipMessage() {
		return this.tooltipMessage;
	}

	private record VisualBounds(int left, int top, int right, int bottom) {
	}
}
