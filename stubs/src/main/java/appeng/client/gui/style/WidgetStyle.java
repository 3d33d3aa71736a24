// Stand-in for AE2's WidgetStyle.
package appeng.client.gui.style;

import com.google.gson.JsonObject;

public class WidgetStyle extends Position {
	private final int width;
	private final int height;
	private final boolean hideEdge;

	public WidgetStyle(Position position, int width, int height, boolean hideEdge) {
		super(position.getLeft(), position.getTop(), position.getRight(), position.getBottom());
		this.width = width;
		this.height = height;
		this.hideEdge = hideEdge;
	}

	static WidgetStyle fromJson(JsonObject json) {
		Integer w = intOrNull(json, "width");
		Integer h = intOrNull(json, "height");
		boolean hideEdge = json.has("hideEdge") && json.get("hideEdge").getAsBoolean();
		return new WidgetStyle(Position.fromJson(json), w == null ? 0 : w, h == null ? 0 : h, hideEdge);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
