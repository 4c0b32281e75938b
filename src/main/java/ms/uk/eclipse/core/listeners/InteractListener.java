package ms.uk.eclipse.core.listeners;

import org.bukkit.event.Listener;

/**
 * Registered with the others; it handles no event yet.
 */
public class InteractListener implements Listener {
}
