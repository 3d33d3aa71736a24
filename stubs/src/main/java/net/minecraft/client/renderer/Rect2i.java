// Stand-in for Minecraft's Rect2i.
package net.minecraft.client.renderer;

public class Rect2i {
	private int xPos;
	private int yPos;
	private int width;
	private int height;

	public Rect2i(int x, int y, int width, int height) {
		xPos = x;
		yPos = y;
		this.width = width;
		this.height = height;
	}

	public int m_110085_() {
		return xPos;
	}

	public int m_110086_() {
		return yPos;
	}

	public int m_110090_() {
		return width;
	}

	public int m_110091_() {
		return height;
	}
}
