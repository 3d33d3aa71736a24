// Stand-in for AE2's StyleManager.
package appeng.client.gui.style;

import java.io.*;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

public final class StyleManager {
	private static final Set<String> MERGED_MAPS = Set.of("text", "slots", "widgets", "images", "palette");

	private StyleManager() {
	}

	public static ScreenStyle loadStyleDoc(String path) {
		return new ScreenStyle(loadMerged(normalize(path)));
	}

	private static JsonObject loadMerged(String path) {
		JsonObject doc = read(path);
		JsonObject merged = new JsonObject();
		if (doc.has("includes")) {
			String folder = path.substring(0, path.lastIndexOf('/') + 1);
			for (JsonElement include : doc.getAsJsonArray("includes")) {
				mergeInto(merged, loadMerged(normalize(folder + include.getAsString())));
			}
		}
		mergeInto(merged, doc);
		merged.remove("includes");
		return merged;
	}

	private static void mergeInto(JsonObject target, JsonObject source) {
		for (Map.Entry<String, JsonElement> e : source.entrySet()) {
			if (MERGED_MAPS.contains(e.getKey()) && target.has(e.getKey()) && e.getValue().isJsonObject()) {
				JsonObject map = target.getAsJsonObject(e.getKey());
				for (Map.Entry<String, JsonElement> entry : e.getValue().getAsJsonObject().entrySet()) {
					map.add(entry.getKey(), entry.getValue().deepCopy());
				}
			} else {
				target.add(e.getKey(), e.getValue().deepCopy());
			}
		}
	}

	private static String normalize(String path) {
		String p = path.replace('\\', '/');
		while (p.startsWith("/")) {
			p = p.substring(1);
		}
		return URI.create("/" + p).normalize().getPath();
	}

	/**
	 * Loads the document from the class path under assets/ae2, whereas AE2 reads style documents
	 * through the game's resource manager.
	 */
	private static JsonObject read(String path) {
		String resource = "assets/ae2" + path;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null || loader.getResource(resource) == null) {
			loader = StyleManager.class.getClassLoader();
		}
		try (InputStream in = loader.getResourceAsStream(resource)) {
			if (in == null) {
				throw new IllegalStateException("Missing style doc: " + resource);
			}
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read style doc " + resource, e);
		}
	}
}
