/*
 * Wraps a Bukkit player with server-side state: rank, chat and messaging settings, mute expiry,
 * open menu and scoreboard. The constructor queues a task on ProfileManager's executor. That task
 * loads stored data into this profile, then looks up the player's country from the connection
 * address and sets the language from it. punish and unmute change the in-memory state, broadcast
 * the result and write it through ProfileManager. setRank does the same for rank, and rank changes
 * also refresh the player list name.
 */
package ms.uk.eclipse.core.entity;

import com.eatthepath.uuid.FastUUID;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import land.strafe.server.util.MCUtils;

import ms.uk.eclipse.core.board.Scoreboard;
import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.inventory.PlayerInventory;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.Constants;
import ms.uk.eclipse.core.utils.IPUtils;
import ms.uk.eclipse.core.utils.LanguageCodeConverter;
import ms.uk.eclipse.core.utils.message.Message;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.json.simple.parser.ParseException;

public class Profile {
    /**
     * Kept as a CraftPlayer so the constructor can reach the handle's network connection to get
     * the socket address.
     */
    final CraftPlayer player;
    final UUID uuid;
    protected Scoreboard scoreboard;
    final PlayerInventory inventory;
    Menu openMenu;
    Profile lastMessager;

    // Settings vars
    boolean nightMode = false;
    boolean inventoryClickCancelled = false;
    boolean globalChat = true;
    boolean translate = true;
    boolean messaging = true;
    boolean muted = false;
    boolean inStaffChat = false;

    public String language = Locale.US.getLanguage();

    /**
     * Used until ProfileManager.getData or setRank replaces it; the colour it carries prefixes
     * names in broadcasts, the list name and the display name.
     */
    Rank rank = RankManager.getDefaultRank();

    /**
     * Expiry of the current mute; unmute puts this value back, and isMuted compares the current
     * time against it.
     */
    Date mutedUntil = Constants.DEFAULT_DATE;

    /**
     * Wraps a {@link Player} object to provide more functionality
     * @param player The {@link Player} to wrap
     */
    public Profile(Player player) {
        this.player = (CraftPlayer) player;
        this.inventory = new PlayerInventory(player.getInventory());
        this.uuid = player.getUniqueId();

        // Get data from database.
        ProfileManager.getAsyncExecutorService().submit(() -> {
            try {
                ProfileManager.getData(this);
            } catch (SQLException e1) {
                // A database failure is only printed; the country lookup below still runs.
                e1.printStackTrace();
            }

            // Get IP and country of player
            String hostName = ((InetSocketAddress) this.player.getHandle().playerConnection.networkManager.getSocketAddress()).getAddress().getHostAddress();

            String countryCode;
            try {
                countryCode = IPUtils.getCountryCode(hostName);
            } catch (IOException | ParseException e) {
                e.printStackTrace();
                // On lookup failure language stays at the US default language code.
                return;
            }

            System.out.println("Country Code: " + countryCode);

            // Reached only when the country lookup did not throw, so language changes only after a
            // successful lookup.
            this.language = LanguageCodeConverter.getLanguageCode(countryCode);

            System.out.println("Language Code: " + this.language);
        });
    }

    /**
     * Check if the power of this profile's rank is at least {@link RankPower#ADMIN}.
     * @return True if the condition defined above is met.
     */
    public boolean hasStaffPerms() {
        // Compares rank power ids, so every power whose id is at least ADMIN's counts as staff.
        if(this.rank.getPower().getId() >= RankPower.ADMIN.getId()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean inStaffChat() {
        return this.inStaffChat;
    }

    public void setInStaffChat(boolean bool) {
        this.inStaffChat = bool;
    }

    public CraftPlayer bukkit() {
        return this.player;
    }

    public long getDaysRemainingOfMute() {
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        long timeDiff = mutedUntil.getTime() - nowMillis;
        // convert truncates, so the +1 rounds a partial day up. For example, 36 hours left gives 1
        // + 1 = 2 days, and 12 hours left gives 0 + 1 = 1.
        return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS) + 1;
    }

    public void punish(PunishmentType type, PunishmentReason reason, Severity severity) {
        StringBuilder sb = new StringBuilder();

        // The expiry is now plus the severity's days; MILD, for example, gives a date 30 days from
        // the call.
        Calendar calendar = Calendar.getInstance();
        // For EXTREMELY_SEVERE this adds 100000 days, a far future date for which no "days" figure
        // is shown.
        calendar.add(Calendar.DAY_OF_MONTH, severity.getPunishmentTimeDays());

        long epoch = calendar.getTimeInMillis();

        switch(type) {
            // The player is kicked and the ban broadcast before the ban date is stored; if that
            // write throws, the exception is only printed.
            case BAN:
                sb.append(ChatMessages.BANNED.toString());
                sb.append("\n");
                sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", reason.getName()));
                sb.append("\n");
                sb.append(ChatMessages.PUNISH_TIME.clone().replace("%time%", severity.getPunishmentTime()));

                this.bukkit().kickPlayer(sb.toString());
                Bukkit.broadcastMessage(ChatMessages.OTHER_BANNED.clone().replace("%player%", this.getRank().getColor() + this.getName()).replace("%time%", severity.getPunishmentTime()).toString());

                try {
                    ProfileManager.setBanned(FastUUID.toString(uuid), new Date(epoch));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            // The in-memory expiry is set first, so isMuted turns true at once even if the
            // database write that follows fails.
            case MUTE:
                Date mutedUntil = new Date(epoch);

                this.mute(mutedUntil);
                Bukkit.broadcastMessage(ChatMessages.OTHER_MUTED.clone().replace("%player%", this.getRank().getColor() + this.getName()).replace("%time%", severity.getPunishmentTime()).toString());

                try {
                    ProfileManager.setMuted(FastUUID.toString(uuid), mutedUntil);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            // No date is stored for a kick; the computed epoch goes unused here.
            case KICK:
                sb.append(ChatMessages.KICKED.toString());
                sb.append("\n");
                sb.append(ChatMessages.PUNISH_REASON.clone().replace("%reason%", reason.getName()));
                this.bukkit().kickPlayer(sb.toString());
                Bukkit.broadcastMessage(ChatMessages.OTHER_KICKED.clone().replace("%player%", this.getRank().getColor() + this.getName()).replace("%time%", severity.getPunishmentTime()).toString());
                break;
            // PunishmentType has only BAN, MUTE and KICK, so this branch is not reached for
            // non-null types; a null type throws at the switch.
            default:
                break;
        }
    }

    /**
     * Clears the mute in memory, broadcasts it, then persists; an SQL failure is only printed.
     */
    public void unmute() {
        this.mutedUntil = Constants.DEFAULT_DATE;

        Bukkit.broadcastMessage(ChatMessages.UNMUTED.clone().replace("%player%", this.getRank().getColor() + this.getName()).toString());

        try {
            ProfileManager.setUnmuted(FastUUID.toString(uuid));
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void mute(Date mutedUntil) {
        this.mutedUntil = mutedUntil;
    }

    public boolean isMuted() {
        // True only while the current time is strictly before mutedUntil, so an expired mute reads
        // as not muted without unmute being called.
        Date now = new Date(Calendar.getInstance().getTimeInMillis());

        return now.before(mutedUntil);
    }

    public Menu getOpenMenu() {
        return this.openMenu;
    }

    /**
     * Delegates to Menu.open and does not set openMenu itself.
     */
    public void openMenu(Menu m) {
        m.open(this);
    }

    public Scoreboard getBoard() {
        return scoreboard;
    }

    /**
     * Only drops this profile's reference to the board.
     */
    public void removeScoreboard() {
        if(this.scoreboard != null) {
            this.scoreboard = null;
        }
    }

    public void clearInventory() {
        this.getInventory().clear();
    }

    public void closeInventory() {
        this.player.getOpenInventory().close();
    }

    /**
     * Food level, health and saturation are each set to 20.
     */
    public void heal() {
        this.player.setFoodLevel(20);
        this.player.setHealth(20);
        this.player.setSaturation(20);
    }

    public void setOpenMenu(Menu menu) {
        this.openMenu = menu;
    }

    public void removePotionEffects() {
        // Each active effect is removed by its type; an exception from one removal is ignored so
        // the loop carries on with the rest.
        for(PotionEffect e : this.player.getActivePotionEffects()) {
            try {
                this.player.removePotionEffect(e.getType());
            }catch(Exception eA) {
                continue;
            }
        }
    }

    /**
     * Counts matching slots, not item amounts; two full stacks of the same material and durability
     * give 2. Empty slots are skipped.
     */
    public int getNumber(Material m, short durability) {
        int i = 0;

        for(ItemStack itemStack : this.getInventory().getContents()) {
            if(itemStack != null && itemStack.getType() == m && itemStack.getDurability() == durability)
                i++;
        }
        return i;
    }

    public void message(Message m) {
        m.send(this.player);
    }

    /**
     * Sets the player's maximum no-damage ticks.
     */
    public void setNoDamageTicks(int ticks) {
        this.player.setMaximumNoDamageTicks(ticks);
    }

    public String getName() {
        return this.player.getName();
    }

    /**
     * Sets whether inventory clicks should be cancelled
     * @param c True for cancelled, false for not
     */
    public void setInventoryClickCancelled(boolean c) {
        this.inventoryClickCancelled = c;
    }

    public boolean getInventoryClickCancelled() {
        return this.inventoryClickCancelled;
    }

    public void resetDisplayName() {
        this.player.setDisplayName(this.getRank().getColor() + this.getName());
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only where the argument's
     * static type is Profile. It compares UUIDs and throws on a null argument.
     */
    public boolean equals(Profile p) {
        return p.getUUID().equals(this.uuid);
    }

    public ItemStack getItemInHand() {
        return this.getInventory().getItemInHand();
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public boolean getNightMode() {
        return this.nightMode;
    }

    /**
     * Applies the rank in memory and to the list name first, then persists it keyed by the UUID
     * string; an SQL failure is only printed.
     */
    public void setRank(Rank rank) {
        this.setRankNoDatabase(rank);

        try {
            ProfileManager.setRank(this.getUUID().toString(), rank);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public void setRankNoDatabase(Rank rank) {
        this.rank = rank;
        // The list name becomes the rank colour followed by the player name.
        MCUtils.ensureMain(() -> { this.player.setPlayerListName(rank.getColor() + this.getName()); });
    }

    public Rank getRank() {
        return this.rank;
    }

    public void setNightMode(boolean c) {
        this.nightMode = c;
    }

    /**
     * Sets the {@link Profile} that last /message'd this Profile
     * @param p The {@link Profile} last messaged from
     */
    public void setLastMessager(Profile p) {
        this.lastMessager = p;
    }

    /**
     * Gets the {@link Profile} that last /message'd this Profile
     * @return The {@link Profile} last messaged from
     */
    public Profile getLastMessager() {
        return this.lastMessager;
    }

    public boolean getGlobalChatEnabled() {
        return this.globalChat;
    }

    public void setGlobalChatEnabled(boolean c) {
        // Turning global chat off adds this profile to those with messages hidden and turning it
        // on removes it. Calling it again with the same value changes nothing.
        if(!c && this.globalChat)
            ProfileManager.addMessagesHidden(this);
        else if(c && !this.globalChat)
            ProfileManager.removeMessagesHidden(this);
        // Assigned after the hidden-messages bookkeeping, because those checks read the old value.
        this.globalChat = c;
    }

    public boolean getMessaging() {
        return this.messaging;
    }

    public void setMessaging(boolean c) {
        this.messaging = c;
    }

    public boolean getTranslate() {
        return this.translate;
    }

    public void setTranslate(boolean c) {
        this.translate = c;
    }
}
