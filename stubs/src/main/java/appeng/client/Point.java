// Stand-in for AE2's Point.
package appeng.client;

import net.minecraft.client.renderer.Rect2i;

public final class Point {
	public static final Point ZERO = new Point(0, 0);

	private final int x;
	private final int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public static Point fromTopLeft(Rect2i rect) {
		return new Point(rect.m_110085_(), rect.m_110086_());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Point move(int x, int y) {
		return new Point(this.x + x, this.y + y);
	}

	public boolean isIn(Rect2i rect) {
		return x >= rect.m_110085_() && y >= rect.m_110086_()
				&& x < rect.m_110085_() + rect.m_110090_() && y < rect.m_110086_() + rect.m_110091_();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Point p && p.x == x && p.y == y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return "Point{" + x + ", " + y + "}";
	}
}
