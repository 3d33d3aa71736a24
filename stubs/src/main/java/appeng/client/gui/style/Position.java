// Stand-in for AE2's Position.
package appeng.client.gui.style;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import appeng.client.Point;

import net.minecraft.client.renderer.Rect2i;

public class Position {
	@Nullable
	private final Integer left;
	@Nullable
	private final Integer top;
	@Nullable
	private final Integer right;
	@Nullable
	private final Integer bottom;

	public Position(@Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	static Position fromJson(JsonObject json) {
		return new Position(intOrNull(json, "left"), intOrNull(json, "top"), intOrNull(json, "right"),
				intOrNull(json, "bottom"));
	}

	@Nullable
	static Integer intOrNull(JsonObject json, String key) {
		return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsInt() : null;
	}

	@Nullable
	public Integer getLeft() {
		return left;
	}

	@Nullable
	public Integer getTop() {
		return top;
	}

	@Nullable
	public Integer getRight() {
		return right;
	}

	@Nullable
	public Integer getBottom() {
		return bottom;
	}

	public Point resolve(Rect2i bounds) {
		int x = left != null ? left : right != null ? bounds.m_110090_() - right : 0;
		int y = top != null ? top : bottom != null ? bounds.m_110091_() - bottom : 0;
		return new Point(x, y).move(bounds.m_110085_(), bounds.m_110086_());
	}
}
