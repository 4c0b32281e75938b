/* Stand-in for Bukkit 1.8.8's Messenger: which plug-in may send on which channel. */
package org.bukkit.plugin.messaging;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.Plugin;

public class Messenger {

	private final Set<Object> outgoing = ConcurrentHashMap.newKeySet();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) { outgoing.add(Arrays.asList(plugin, channel)); }

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) { return outgoing.contains(Arrays.asList(plugin, channel)); }
}
