// Stand-in for AE2's PartModelsHelper.
package appeng.items.parts;

import java.lang.reflect.*;
import java.util.*;

import appeng.api.parts.IPartModel;

import net.minecraft.resources.ResourceLocation;

public final class PartModelsHelper {
	private PartModelsHelper() {
	}

	public static List<ResourceLocation> createModels(Class<?> clazz) {
		List<ResourceLocation> locations = new ArrayList<>();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!field.isAnnotationPresent(PartModels.class) || !Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				try {
					field.setAccessible(true);
					add(locations, field.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("Cannot read @PartModels field " + field, e);
				}
			}
		}
		return locations;
	}

	private static void add(List<ResourceLocation> locations, Object value) {
		if (value instanceof ResourceLocation id) {
			locations.add(id);
		} else if (value instanceof IPartModel model) {
			locations.addAll(model.getModels());
		} else if (value instanceof Collection<?> collection) {
			for (Object element : collection) {
				add(locations, element);
			}
		}
	}
}
