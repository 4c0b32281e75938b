/* Stand-in for Bukkit 1.8.8's PluginManager: registers listeners by @EventHandler and calls them. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Object[]> handlers = new CopyOnWriteArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Calls each handler whose parameter takes the event, on this thread; a handler's failure is printed. */
	public void callEvent(Event event) {
		// Handlers run in registration order; Bukkit orders them by EventPriority.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to Core");
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
