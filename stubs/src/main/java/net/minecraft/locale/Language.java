// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> entries = new ConcurrentHashMap<>();
	private final Set<String> loaded = new HashSet<>();

	public static Language m_128107_() {
		return INSTANCE;
	}

	private synchronized void loadNew() {
		Set<String> namespaces = new HashSet<>(ResourceLocation.knownNamespacesStandIn());
		namespaces.add("minecraft");
		for (String ns : namespaces) {
			if (loaded.add(ns)) {
				load(ns);
			}
		}
	}

	/**
	 * Reads only en_us from the classpath, keeping the first value per key; Minecraft's client
	 * uses the selected language from resource packs.
	 */
	private void load(String namespace) {
		try {
			Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
			while (urls.hasMoreElements()) {
				try (InputStream in = urls.nextElement().openStream()) {
					JsonObject obj = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
					for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
						entries.putIfAbsent(e.getKey(), e.getValue().getAsString());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read lang file of " + namespace, e);
		}
	}

	public String m_6834_(String key) {
		loadNew();
		return entries.getOrDefault(key, key);
	}
}
