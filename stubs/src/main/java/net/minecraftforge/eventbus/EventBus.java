// Stand-in for Forge's event bus implementation.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> start = isClass ? (Class<?>) target : target.getClass();
		for (Class<?> c = start; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) {
					continue;
				}
				m.setAccessible(true);
				// The first parameter type is taken with no check, where Forge throws
				// IllegalArgumentException unless there is exactly one Event parameter.
				add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0],
						event -> invoke(m, isClass ? null : target, event)));
			}
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, consumer);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		// For lambdas and method references the JDK reports a raw Consumer, so for them the type
		// comes back null and offer finds matches by trial calls; Forge throws
		// IllegalStateException when it can't resolve the type.
		addListener(priority, false, (Class<T>) consumerType(consumer), consumer);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(priority, receiveCanceled, eventType, (Consumer<Event>) consumer));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (event.isCanceled() && !l.receiveCanceled) {
				continue;
			}
			l.offer(event);
		}
		return event.isCanceled();
	}

	private synchronized void add(Listener listener) {
		int i = 0;
		while (i < listeners.size() && listeners.get(i).priority.compareTo(listener.priority) <= 0) {
			i++;
		}
		listeners.add(i, listener);
	}

	private static void invoke(Method m, Object receiver, Event event) {
		try {
			m.invoke(receiver, event);
		} catch (ReflectiveOperationException e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			if (cause instanceof RuntimeException re) {
				throw re;
			}
			if (cause instanceof Error err) {
				throw err;
			}
			throw new RuntimeException(cause);
		}
	}

	private static Class<?> consumerType(Consumer<?> consumer) {
		for (Class<?> c = consumer.getClass(); c != null; c = c.getSuperclass()) {
			for (Type t : c.getGenericInterfaces()) {
				if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class
						&& p.getActualTypeArguments()[0] instanceof Class<?> arg) {
					return arg;
				}
			}
		}
		return null;
	}

	private static final class Listener {
		final EventPriority priority;
		final boolean receiveCanceled;
		final Class<?> type;
		final Consumer<Event> action;
		final Map<Class<?>, Boolean> accepts = new ConcurrentHashMap<>();

		Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> action) {
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.type = type;
			this.action = action;
		}

		void offer(Event event) {
			Class<?> cls = event.getClass();
			if (type != null) {
				if (type.isInstance(event)) {
					action.accept(event);
				}
				return;
			}
			Boolean known = accepts.get(cls);
			if (known == Boolean.FALSE) {
				return;
			}
			try {
				action.accept(event);
				accepts.put(cls, true);
			} catch (ClassCastException e) {
				if (known != null || !castAtCall(e)) {
					throw e;
				}
				accepts.put(cls, false);
			}
		}

		private static boolean castAtCall(ClassCastException e) {
			StackTraceElement[] st = e.getStackTrace();
			if (st.length == 0) {
				return false;
			}
			String top = st[0].getClassName();
			boolean here = top.equals(Listener.class.getName()) && st[0].getMethodName().equals("offer");
			return here || top.contains("$$Lambda");
		}
	}
}
