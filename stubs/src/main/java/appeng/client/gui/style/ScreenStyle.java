// Stand-in for AE2's ScreenStyle.
package appeng.client.gui.style;

import java.util.*;

import javax.annotation.Nullable;

import com.google.gson.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ScreenStyle {
	@Nullable
	private final Blitter background;
	private final Map<String, Text> text = new LinkedHashMap<>();
	private final Map<String, SlotPosition> slots = new LinkedHashMap<>();
	private final Map<String, WidgetStyle> widgets = new LinkedHashMap<>();
	private final Map<String, Blitter> images = new LinkedHashMap<>();

	public ScreenStyle(JsonObject doc) {
		background = doc.has("background") ? blitter(doc.getAsJsonObject("background")) : null;
		for (Map.Entry<String, JsonElement> e : entries(doc, "text")) {
			JsonObject t = e.getValue().getAsJsonObject();
			JsonObject pos = t.has("position") ? t.getAsJsonObject("position") : new JsonObject();
			text.put(e.getKey(), new Text(component(t.get("text")), Position.fromJson(pos)));
		}
		for (Map.Entry<String, JsonElement> e : entries(doc, "slots")) {
			slots.put(e.getKey(), SlotPosition.fromJson(e.getValue().getAsJsonObject()));
		}
		for (Map.Entry<String, JsonElement> e : entries(doc, "widgets")) {
			widgets.put(e.getKey(), WidgetStyle.fromJson(e.getValue().getAsJsonObject()));
		}
		for (Map.Entry<String, JsonElement> e : entries(doc, "images")) {
			images.put(e.getKey(), blitter(e.getValue().getAsJsonObject()));
		}
	}

	@Nullable
	public Blitter getBackground() {
		return background == null ? null : background.copy();
	}

	public Map<String, SlotPosition> getSlots() {
		return Collections.unmodifiableMap(slots);
	}

	public WidgetStyle getWidget(String id) {
		WidgetStyle widget = widgets.get(id);
		if (widget == null) {
			throw new IllegalStateException("Screen is missing widget: " + id);
		}
		return widget;
	}

	private static Iterable<Map.Entry<String, JsonElement>> entries(JsonObject doc, String key) {
		return doc.has(key) ? doc.getAsJsonObject(key).entrySet() : Collections.emptySet();
	}

	private static Blitter blitter(JsonObject json) {
		String texture = json.get("texture").getAsString();
		Blitter blitter = texture.contains(":")
				? Blitter.texture(new ResourceLocation(texture))
				: Blitter.texture(texture);
		if (json.has("srcRect")) {
			var r = json.getAsJsonArray("srcRect");
			blitter.src(r.get(0).getAsInt(), r.get(1).getAsInt(), r.get(2).getAsInt(), r.get(3).getAsInt());
		}
		return blitter;
	}

	@Nullable
	private static Component component(@Nullable JsonElement json) {
		if (json == null || json.isJsonNull()) {
			return null;
		}
		if (json.isJsonPrimitive()) {
			return Component.m_237113_(json.getAsString());
		}
		JsonObject obj = json.getAsJsonObject();
		if (obj.has("translate")) {
			return Component.m_237115_(obj.get("translate").getAsString());
		}
		return Component.m_237113_(obj.has("text") ? obj.get("text").getAsString() : "");
	}
}
