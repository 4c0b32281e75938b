/*
 * Filters and formats chat in two stages. When a player sends a message and is muted, the message
 * is cancelled and a mute notice is sent; otherwise the format gets a staff-chat tag, the rank
 * prefix and the rank color. At each receiver's delivery, the message is dropped for receivers who
 * hide messages, and staff chat is dropped for receivers without staff perms. When sender and
 * receiver languages differ, delivery is cancelled and the message is re-sent translated.
 */
package ms.uk.eclipse.core.listeners;

import java.io.IOException;
import java.util.Objects;

import land.strafe.api.event.AsyncPlayerChatMessageRecieveEvent;

import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.Translator;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    static final String STAFF_CHAT_PREFIX = CC.GRAY + "[" + CC.AQUA + "Staff-Chat" + CC.GRAY + "] ";

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        // Detect if muted
        Profile profile = ProfileManager.getProfile(e.getPlayer());
        if (profile.isMuted()) {
            long daysRemaining = profile.getDaysRemainingOfMute();
            StringBuilder sb = new StringBuilder();
            sb.append(ChatMessages.MUTED.toString()).append("\n");
            sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", "Breaking the rules")).append("\n");
            // A remaining count of 10000 days or more is shown as Permanent, so 3 becomes "3
            // days". The reason shown is fixed text and is not read from the mute.
            sb.append(ChatMessages.PUNISH_TIME.clone().replace("%time%", daysRemaining >= 10000 ? "Permanent"
                    : daysRemaining + " days"));
            e.getPlayer().sendMessage(sb.toString());
            e.setCancelled(true);
            return;
        }
        // Grabbing players rank and getting chat prefix
        Rank rank = profile.getRank();
        StringBuilder sb = new StringBuilder();
        if (profile.inStaffChat())
            sb.append(STAFF_CHAT_PREFIX);
        // An empty prefix adds nothing, so no stray space appears; a prefix such as [Admin] is
        // followed by one space.
        sb.append(rank.getPrefix().isEmpty() ? "" : rank.getPrefix() + " ");
        // %1$s takes the display name and %2$s the message. The section-sign codes turn the colon
        // gray and reset the color before the text.
        String format = sb.toString() + rank.getColor() + "%1$s\u00a77: \u00a7r%2$s";
        // Setting message rank prefix
        e.setFormat(format);
    }

    @EventHandler
    public void onAsyncPlayerChatRecieve(AsyncPlayerChatMessageRecieveEvent e) {
        // Ignore if sender equals reciever
        if (e.getSender().equals(e.getPlayer()))
            return;
        // Cancel if disabled messages
        if (ProfileManager.getMessagesHidden().contains(e.getPlayer())) {
            e.setCancelled(true);
            return;
        }
        // Cancel if sender is in staff chat and reciever does not have staff perms
        Profile sender = ProfileManager.getProfile(e.getSender());
        Profile reciever = ProfileManager.getProfile(e.getPlayer());
        if (sender.inStaffChat() && !reciever.hasStaffPerms()) {
            e.setCancelled(true);
            return;
        }
        // Avoid translating if players use same language
        if (Objects.equals(sender.language, reciever.language))
            return;
        // Avoid translating if reciever has translation disabled
        if (!reciever.getTranslate())
            return;
        // Cancel for translation
        e.setCancelled(true);
        // Runs on ProfileManager's async executor and reuses the format set in onAsyncPlayerChat.
        // Delivery was cancelled above, so this send is the receiver's only copy, and an
        // IOException from the translator falls back to the original text.
        ProfileManager.getAsyncExecutorService().submit(() -> {
            String translated;
            try {
                translated = Translator.translate(sender.language, reciever.language, e.getMessage());
            } catch (IOException ex) {
                translated = e.getMessage();
            }
            e.getPlayer().sendMessage(String.format(e.getFormat(), e.getSender().getDisplayName(), translated));
        });
    }
}
