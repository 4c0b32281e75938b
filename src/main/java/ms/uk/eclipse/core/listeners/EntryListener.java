package ms.uk.eclipse.core.listeners;

import ms.uk.eclipse.core.board.Scoreboard;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Handles joins and quits: banned players are refused at pre-login, a joining player gets a profile
 * and its scoreboard, and cached profiles are dropped on quit.
 */
public class EntryListener implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        new Scoreboard(ProfileManager.getProfile(e.getPlayer())).setBoard();
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // On player quit remove players cache and scoreboard
        Profile victim = ProfileManager.getProfile(e.getPlayer());
        // The scoreboard is removed before the profile leaves the cache, while the profile is
        // still at hand.
        victim.removeScoreboard();
        ProfileManager.remove(victim);
    }

    @EventHandler
    public void onPlayerLogin(AsyncPlayerPreLoginEvent e) {
        // Runs on the async pre-login thread, so the ban lookup does not hold up the main thread.
        boolean banned = ProfileManager.isBanned(e.getUniqueId());
        if (banned) {
            StringBuilder sb = new StringBuilder();
            sb.append(ChatMessages.BANNED.toString()).append("\n");
            sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", "Breaking the rules")).append("\n");
            long daysRemaining = ProfileManager.getDaysRemainingOfBan(e.getUniqueId());
            // Uses the same 10000 day threshold as the mute message for showing a ban as
            // permanent.
            sb.append(ChatMessages.PUNISH_TIME.clone().replace("%time%", daysRemaining >= 10000 ? "Permanent"
                    : daysRemaining + " days"));
            e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_BANNED, sb.toString());
        }
    }
}
