// Stand-in for Forge's event bus: dispatches a posted event to the listeners whose parameter type it is.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    // A Class registers its static @SubscribeEvent methods, an object its instance ones.
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but no single Event parameter");
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            Object instance = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener, Class<T> eventType) {
        listeners.add(new Listener(eventType, null, event -> listener.accept((T) event)));
    }

    // Returns true when the event was canceled.
    @Override
    public boolean post(Event event) {
        // Calls listeners in registration order, ignoring priority, and stops at the first cancel;
        // Forge's bus orders them by EventPriority and still calls listeners marked
        // receiveCanceled.
        for (Listener listener : listeners) {
            if (!listener.type().isInstance(event)) continue;
            if (listener.generic() != null && event instanceof GenericEvent<?> g
                    && !(listener.generic() instanceof Class<?> c && c == g.getGenericType())) continue;
            if (event.isCanceled()) break;
            listener.call().accept(event);
        }
        return event.isCanceled();
    }
}
