// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInLoader {
	public record Started(ServerLevel level, ServerPlayer player) {
	}

	private static IEventBus modBus;
	private static Started started;
	private static AbstractContainerMenu clientMenu;

	private StandInLoader() {
	}

	public static synchronized Started start(Class<?> modClass) {
		if (started != null) {
			return started;
		}
		Mod mod = modClass.getAnnotation(Mod.class);
		modBus = new EventBus();
		ModLoadingContext.get().setActiveNamespace(mod.value());
		try {
			var ctor = modClass.getDeclaredConstructor();
			ctor.setAccessible(true);
			ctor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
		}
		// Subscribers are registered whatever Dist they list; Forge skips those not meant for the
		// running side.
		for (Class<?> subscriber : findSubscribers(modClass, mod.value())) {
			Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			sub.bus().bus().get().register(subscriber);
		}

		// Only these five registries get a RegisterEvent, in this order; Forge fires one for every
		// registry.
		fireRegister(Registries.BLOCK, BuiltInRegistries.BLOCK);
		fireRegister(Registries.ITEM, BuiltInRegistries.ITEM);
		fireRegister(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE);
		fireRegister(Registries.MENU, BuiltInRegistries.MENU);
		fireRegister(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB);

		Queue<Runnable> work = new ArrayDeque<>();
		modBus.post(new FMLCommonSetupEvent(work));
		runAll(work);
		modBus.post(new FMLClientSetupEvent(work));
		runAll(work);

		ServerLevel level = new ServerLevel();
		started = new Started(level, new ServerPlayer(level));
		return started;
	}

	@Nullable
	public static IEventBus modBus() {
		return modBus;
	}

	@Nullable
	public static ServerPlayer player() {
		return started == null ? null : started.player();
	}

	@Nullable
	public static AbstractContainerMenu clientMenu() {
		return clientMenu;
	}

	public static void setClientMenu(@Nullable AbstractContainerMenu menu) {
		clientMenu = menu;
	}

	private static void fireRegister(ResourceKey<? extends Registry<?>> key, Registry<?> registry) {
		modBus.post(new RegisterEvent(key, registry));
	}

	private static void runAll(Queue<Runnable> work) {
		Runnable r;
		while ((r = work.poll()) != null) {
			r.run();
		}
	}

	private static List<Class<?>> findSubscribers(Class<?> modClass, String modId) {
		List<Class<?>> found = new ArrayList<>();
		List<String> names = new ArrayList<>();
		try {
			Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (Files.isDirectory(root)) {
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(p -> p.toString().endsWith(".class"))
							.forEach(p -> names.add(root.relativize(p).toString()));
				}
			} else {
				try (JarFile jar = new JarFile(root.toFile())) {
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
						String n = e.nextElement().getName();
						if (n.endsWith(".class")) {
							names.add(n);
						}
					}
				}
			}
		} catch (IOException | URISyntaxException | IllegalArgumentException e) {
			return found;
		}
		ClassLoader loader = modClass.getClassLoader();
		for (String n : names) {
			String className = n.substring(0, n.length() - ".class".length()).replace('/', '.').replace('\\', '.');
			if (className.endsWith("module-info") || className.endsWith("package-info")) {
				continue;
			}
			try {
				Class<?> c = Class.forName(className, false, loader);
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
					found.add(c);
				}
			} catch (Throwable ignored) {
			}
		}
		return found;
	}
}
