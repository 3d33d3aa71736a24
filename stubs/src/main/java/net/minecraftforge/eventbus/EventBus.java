// Stand-in for Forge's event bus implementation: one in-JVM list of listeners, no ASM.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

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
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                }
                m.setAccessible(true);
                Object receiver = isClass ? null : target;
                add(new Listener(sub.priority(), sub.receiveCanceled(), params[0], event -> invoke(m, receiver, event)));
            }
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addConsumer(priority, false, consumerType(consumer), consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        addConsumer(priority, receiveCanceled, eventType, consumer);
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

    @SuppressWarnings("unchecked")
    private void addConsumer(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<?> consumer) {
        add(new Listener(priority, receiveCanceled, type, (Consumer<Event>) consumer));
    }

    private synchronized void add(Listener listener) {
        List<Listener> sorted = new ArrayList<>(listeners);
        sorted.add(listener);
        sorted.sort(Comparator.comparing(l -> l.priority)); // stable: same priority keeps adding order
        listeners.clear();
        listeners.addAll(sorted);
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The event type of a Consumer class that names it; null for a lambda, whose type is found by offering events. */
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
        final Set<Class<?>> accepted = ConcurrentHashMap.newKeySet();
        final Set<Class<?>> rejected = ConcurrentHashMap.newKeySet();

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
            if (rejected.contains(cls)) {
                return;
            }
            if (accepted.contains(cls)) {
                action.accept(event);
                return;
            }
            // A lambda's parameter type is not recorded; its generated bridge casts the event, so a
            // ClassCastException raised right at this call means the listener wants another type.
            try {
                action.accept(event);
                accepted.add(cls);
            } catch (ClassCastException e) {
                if (!castAtCall(e)) {
                    throw e;
                }
                rejected.add(cls);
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
