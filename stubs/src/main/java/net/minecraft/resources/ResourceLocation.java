// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceLocation implements Comparable<ResourceLocation> {
	static final Set<String> NAMESPACES = ConcurrentHashMap.newKeySet();

	private final String namespace;
	private final String path;

	/**
	 * No character check on namespace or path here; Minecraft's ResourceLocation throws
	 * ResourceLocationException for invalid characters.
	 */
	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
		NAMESPACES.add(namespace);
	}

	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	public static Set<String> knownNamespacesStandIn() {
		return Set.copyOf(NAMESPACES);
	}

	public String m_135815_() {
		return path;
	}

	public String m_135827_() {
		return namespace;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
