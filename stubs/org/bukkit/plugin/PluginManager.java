// Stand-in for the game server API's PluginManager: enables plug-ins by name and hands events to
// the @EventHandler methods of the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public void enablePlugin(String name, JavaPlugin plugin) {
		System.out.println("Enabling " + name);
		plugin.setName(name);
		plugins.put(name, plugin);
		plugin.setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		JavaPlugin javaPlugin = (JavaPlugin) plugin;
		if (javaPlugin.isEnabled()) {
			System.out.println("Disabling " + javaPlugin.getName());
			javaPlugin.setEnabled(false);
		}
	}

	public void disablePlugins() {
		// Plug-ins are disabled in the order they were enabled, whereas Bukkit disables them in
		// reverse order.
		plugins.values().forEach(this::disablePlugin);
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).isEnabled();
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, whereas Bukkit refuses listeners from a plug-in that is
		// not enabled.
		listeners.add(listener);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
