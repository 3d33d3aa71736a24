// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	private final float[] color = {1.0f, 1.0f, 1.0f, 1.0f};

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280246_(float red, float green, float blue, float alpha) {
		color[0] = red;
		color[1] = green;
		color[2] = blue;
		color[3] = alpha;
	}

	/**
	 * Draw calls here render nothing and colour is only stored; Minecraft's draw to the screen.
	 */
	public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
	}

	public void m_280218_(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
	}

	public void m_280027_(ResourceLocation texture, int x, int y, int width, int height, int sliceWidth,
						  int sliceHeight, int uWidth, int vHeight, int uOffset, int vOffset) {
	}

	public void m_280480_(ItemStack stack, int x, int y) {
	}

	public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
		return text == null ? 0 : x + font.m_92895_(text);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return x + font.m_92852_(text);
	}
}
