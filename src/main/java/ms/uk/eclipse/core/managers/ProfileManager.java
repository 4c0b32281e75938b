/*
 * Keeps the server's in-memory player state and persists rank, ban and mute expiry dates in the
 * PlayerData SQL table. Online Profile objects live in a shared ProfileList that the lookup
 * methods scan in order. Active bans are mirrored in a map loaded from the table when the class
 * initialises, so isBanned needs no query. The set methods write through to the database: they
 * update a row when exists finds one, and otherwise insert a full row with default values for the
 * other columns. punishOffline and unpunishOffline turn a punishment type into one of these writes
 * and broadcast a chat message.
 */
package ms.uk.eclipse.core.managers;

import com.eatthepath.uuid.FastUUID;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.io.IOException;
import java.net.URL;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.entity.PunishmentReason;
import ms.uk.eclipse.core.entity.PunishmentType;
import ms.uk.eclipse.core.entity.Severity;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.sql.SQLManager;
import ms.uk.eclipse.core.utils.Constants;
import ms.uk.eclipse.core.utils.ProfileList;
import ms.uk.eclipse.core.utils.UUIDUtils;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class ProfileManager {

	/**
	 * Concatenated into every statement below, so changing it changes the table that all these
	 * methods read and write.
	 */
	static String table = "PlayerData";

	/**
	 * Online profiles: getProfile adds to it, remove takes from it, and both getProfileIfOnline
	 * lookups scan it by index.
	 */
	static ProfileList profileList = new ProfileList();
	/**
	 * Players whose messages are hidden; remove drops the departing player here as well, so no
	 * stale Player stays in the deque.
	 */
	static ConcurrentLinkedDeque<Player> messagesHidden = new ConcurrentLinkedDeque<>();
	// Read on the async pre-login threads and changed on the main thread, hence a concurrent map.
	static ConcurrentHashMap<UUID, Date> bannedPlayers = new ConcurrentHashMap<>();

	/**
	 * Handed out through getAsyncExecutorService; shutdown stops it from accepting new tasks.
	 */
	static ExecutorService executorService = Executors.newCachedThreadPool();

	//So we don't query the database too many times
	static Set<String> entryExistsSet;

	static {
		// Runs once, on first use of the class: creates the table, then fills bannedPlayers. Any
		// failure is printed and swallowed, leaving the map empty. entryExistsSet is created after
		// the try, so it is set either way.
		try {
			//Create table if doesn't exist
			AutoCloseable[] stmt = SQLManager.prepare("CREATE TABLE IF NOT EXISTS " + table + " (UUID VARCHAR(200), RANK VARCHAR(200), BANNED_UNTIL DATE NOT NULL, MUTED_UNTIL DATE NOT NULL)");
			SQLManager.execute(stmt);
			SQLManager.close(stmt);
			getBannedPlayers();
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
		entryExistsSet = new ObjectOpenHashSet<>();
	}

	/**
	 * Expiry is checked lazily: an entry whose date is not after now is removed and false is
	 * returned, so a ban that ended yesterday is purged on the next check.
	 */
	public static boolean isBanned(UUID uuid) {
		Date bannedUntil = bannedPlayers.get(uuid);
		if (bannedUntil == null) {
			return false;
		}
		boolean banned = bannedUntil.after(new Date(Calendar.getInstance().getTimeInMillis()));
		if (!banned) {
			bannedPlayers.remove(uuid);
		}
		return banned;
	}

	/**
	 * Expects a live entry for uuid, as after isBanned returned true. DAYS.convert truncates, so
	 * adding one rounds up: 36 hours left gives 1 + 1 = 2 days, and 10 hours left gives 0 + 1 = 1.
	 */
	public static long getDaysRemainingOfBan(UUID uuid) {
		Date bannedUntil = bannedPlayers.get(uuid);
		long nowMillis = Calendar.getInstance().getTimeInMillis();
		long timeDiff = bannedUntil.getTime() - nowMillis;
		return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS) + 1;
	}

	public static ExecutorService getAsyncExecutorService() {
		return executorService;
	}

	public void add(Profile profile) {
		profileList.add(profile);
	}

	public static void remove(Profile profile) {
		profileList.remove(profile);
		messagesHidden.remove(profile.bukkit());
	}

	public GlueList<Profile> getOnlinePlayers() {
		return profileList;
	}

	/**
	 * Case-insensitive scan; the first matching name wins, and null means nobody by that name is
	 * online.
	 */
	public static Profile getProfileIfOnline(String name) {
		for (int i = 0; i < profileList.size(); i++) {
			Profile p = profileList.get(i);
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public static Profile getProfileIfOnline(UUID u) {
		for (int i = 0; i < profileList.size(); i++) {
			Profile p = profileList.get(i);
			if (p.getUUID().equals(u)) {
				return p;
			}

		}
		return null;
	}

	/**
	 * Creates and registers a profile only when none is found for the player's UUID, so repeated
	 * calls return the same instance.
	 */
	public static Profile getProfile(Player pl) {

		Profile profile = getProfileIfOnline(pl.getUniqueId());
		if (profile == null) {
			profile = new Profile(pl);
			profileList.add(profile);
		}

		return profile;
	}

	public boolean contains(Profile pl) {
		return profileList.contains(pl);
	}

	/**
	 * Update-or-insert: updates only RANK when a row exists, and otherwise inserts a row with both
	 * dates set to Constants.DEFAULT_DATE.
	 */
	public static void setRank(String uuid, Rank rank) throws SQLException {
		if (exists(uuid)) {
			AutoCloseable[] statement = SQLManager.prepare("UPDATE " + table + " SET RANK=? WHERE UUID=?");
			PreparedStatement stmt = (PreparedStatement) statement[0];
			stmt.setString(1, rank.getRankName());
			stmt.setString(2, uuid);
			SQLManager.execute(statement);
			SQLManager.close(statement);
			return;
		}
		setEntry(uuid, rank, Constants.DEFAULT_DATE, Constants.DEFAULT_DATE);
	}

	/**
	 * The in-memory map is updated before the SQL write, so isBanned reports the ban even if the
	 * write then throws. A missing row is inserted with the default rank and the default mute
	 * date.
	 */
	public static void setBanned(String uuid, Date d) throws SQLException {
		bannedPlayers.put(FastUUID.parseUUID(uuid), d);
		if (exists(uuid)) {
			AutoCloseable[] statement = SQLManager.prepare("UPDATE " + table + " SET BANNED_UNTIL=? WHERE UUID=?");
			PreparedStatement stmt = (PreparedStatement) statement[0];
			stmt.setDate(1, d);
			stmt.setString(2, uuid);
			SQLManager.execute(statement);
			SQLManager.close(statement);
			return;
		}
		setEntry(uuid, RankManager.getDefaultRank(), d, Constants.DEFAULT_DATE);
	}

	/**
	 * Only updates, so nothing is inserted when the UUID has no row; the map entry is removed
	 * regardless.
	 */
	public static void setUnbanned(String uuid) throws SQLException {
		bannedPlayers.remove(FastUUID.parseUUID(uuid));
		AutoCloseable[] statement = SQLManager.prepare("UPDATE " + table + " SET BANNED_UNTIL=? WHERE UUID=?");
		PreparedStatement stmt = (PreparedStatement) statement[0];
		stmt.setDate(1, Constants.DEFAULT_DATE);
		stmt.setString(2, uuid);
		SQLManager.execute(statement);
		SQLManager.close(statement);
	}

	/**
	 * Same update-or-insert pattern as setBanned, but nothing is cached in memory; an online
	 * profile picks up the mute date through getData.
	 */
	public static void setMuted(String uuid, Date d) throws SQLException {
		if (exists(uuid)) {
			AutoCloseable[] statement = SQLManager.prepare("UPDATE " + table + " SET MUTED_UNTIL=? WHERE UUID=?");
			PreparedStatement stmt = (PreparedStatement) statement[0];
			stmt.setDate(1, d);
			stmt.setString(2, uuid);
			SQLManager.execute(statement);
			SQLManager.close(statement);
			return;
		}
		setEntry(uuid, RankManager.getDefaultRank(), Constants.DEFAULT_DATE, d);
	}

	public static void setUnmuted(String uuid) throws SQLException {
		AutoCloseable[] statement = SQLManager.prepare("UPDATE " + table + " SET MUTED_UNTIL=? WHERE UUID=?");
		PreparedStatement stmt = (PreparedStatement) statement[0];
		stmt.setDate(1, Constants.DEFAULT_DATE);
		stmt.setString(2, uuid);
		SQLManager.execute(statement);
		SQLManager.close(statement);
	}

	/**
	 * r.next() is true when at least one row matches; the statement and the result set are both
	 * closed before the method returns.
	 */
	public static boolean exists(String uuid) throws SQLException {
		if (entryExistsSet.contains(uuid)) {
			return true;
		}

		AutoCloseable[] statement = SQLManager.prepare("SELECT * FROM " + table + " WHERE UUID=?");
		PreparedStatement stmt = (PreparedStatement) statement[0];
		stmt.setString(1, uuid);
		AutoCloseable[] results = SQLManager.executeQuery(stmt);
		ResultSet r = (ResultSet) results[0];
		boolean returnVal = r.next();
		SQLManager.close(statement);
		SQLManager.close(results);
		entryExistsSet.add(uuid);
		return returnVal;
	}

	/**
	 * Inserts unconditionally; the set methods in this class call exists first, so a UUID is
	 * inserted only when no row was found.
	 */
	public static void setEntry(String uuid, Rank rank, Date bannedUntil, Date mutedUntil) throws SQLException {
		AutoCloseable[] insert = SQLManager.prepare("INSERT INTO " + table + " (UUID, RANK, BANNED_UNTIL, MUTED_UNTIL) VALUES (?, ?, ?, ?)");
		PreparedStatement stmt = (PreparedStatement) insert[0];
		stmt.setString(1, uuid);
		stmt.setString(2, rank.getRankName());
		stmt.setDate(3, bannedUntil);
		stmt.setDate(4, mutedUntil);
		SQLManager.execute(insert);
		SQLManager.close(insert);
	}

	public static UUID getUUID(String name) {

		// Profile lookup by username, at config.yml's "profile-api" (Mojang's by default). Any IO
		// failure, empty body or unparsable JSON yields null rather than an exception.
		final String url = CorePlugin.INSTANCE.getCoreConfig().getString("profile-api", "https://api.mojang.com/users/profiles/minecraft/") + name;
		final String uuidJson;

		try {
			uuidJson = IOUtils.toString(new URL(url));
		} catch (final IOException e) {
			return null;
		}

		if (uuidJson.isEmpty()) {
			return null;
		}


		final JSONObject uuidObject;
		try {
			uuidObject = (JSONObject) JSONValue.parseWithException(uuidJson);
		} catch (final ParseException e) {
			return null;
		}

		// The id field holds the UUID without dashes and is passed to parseUUIDNoDashes.
		return UUIDUtils.parseUUIDNoDashes(uuidObject.get("id").toString());

	}

	/**
	 * Loads rank and mute expiry for the profile's UUID, and leaves the profile unchanged when no
	 * row exists. Bans are not read here because they are held in bannedPlayers.
	 */
	public static void getData(Profile profile) throws SQLException {
		AutoCloseable[] statement = SQLManager.prepare("SELECT * FROM " + table + " WHERE UUID=?");
		PreparedStatement stmt = (PreparedStatement) statement[0];
		stmt.setString(1, FastUUID.toString(profile.getUUID()));
		AutoCloseable[] results = SQLManager.executeQuery(stmt);
		ResultSet r = (ResultSet) results[0];
		if (r.next()) {
			Rank rank = RankManager.getRankByName(r.getString("RANK"));
			profile.setRankNoDatabase(rank);
			Date mutedUntil = r.getDate("MUTED_UNTIL");
			profile.mute(mutedUntil);
		}
		SQLManager.close(statement);
		SQLManager.close(results);
	}

	/**
	 * Scans every row; only rows whose BANNED_UNTIL is after the moment of the scan go into the
	 * map.
	 */
	public static void getBannedPlayers() throws SQLException {
		AutoCloseable[] statement = SQLManager.prepare("SELECT * FROM " + table);
		PreparedStatement stmt = (PreparedStatement) statement[0];
		AutoCloseable[] results = SQLManager.executeQuery(stmt);
		ResultSet r = (ResultSet) results[0];
		Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
		while (r.next()) {
			Date banExpireDate = r.getDate("BANNED_UNTIL");
			boolean banned = banExpireDate.after(currentDate);
			String uuidStr = r.getString("UUID");
			UUID uuid = FastUUID.parseUUID(uuidStr);
			if (banned) {
				bannedPlayers.put(uuid, banExpireDate);
			}
		}
		SQLManager.close(statement);
		SQLManager.close(results);
	}

	public static void addMessagesHidden(Profile p) {
		messagesHidden.add(p.bukkit());
	}

	public static void removeMessagesHidden(Profile p) {
		messagesHidden.remove(p.bukkit());
	}

	public static ConcurrentLinkedDeque<Player> getMessagesHidden() {
		return messagesHidden;
	}

	/**
	 * Severity becomes an absolute expiry: a 7-day severity applied on the 1st gives a date on the
	 * 8th. Only BAN and MUTE act; any other type writes and broadcasts nothing.
	 */
	public static void punishOffline(UUID uuid, String name, PunishmentType type, PunishmentReason reason, Severity severity) throws SQLException {
		//Change severity to date object
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, severity.getPunishmentTimeDays());
		long epoch = calendar.getTimeInMillis();
		//try to lookup punish type
		switch (type) {
		case BAN:
			setBanned(FastUUID.toString(uuid), new Date(epoch));
			Bukkit.broadcastMessage(
					ChatMessages.OTHER_BANNED.clone().replace("%player%", CC.GREEN + name).replace("%time%", severity.getPunishmentTime()).toString());
			break;
		case MUTE:
			setMuted(FastUUID.toString(uuid), new Date(epoch));
			Bukkit.broadcastMessage(
					ChatMessages.OTHER_MUTED.clone().replace("%player%", CC.GREEN + name).replace("%time%", severity.getPunishmentTime()).toString());
			break;
		default:
			break;
		}
	}

	/**
	 * Mirrors punishOffline: it resets the matching column to the default date and broadcasts, and
	 * other types do nothing.
	 */
	public static void unpunishOffline(UUID uuid, String name, PunishmentType type) throws SQLException {

		//try to lookup punish type
		switch (type) {
		case BAN:
			setUnbanned(FastUUID.toString(uuid));
			Bukkit.broadcastMessage(ChatMessages.UNBANNED.clone().replace("%player%", CC.GREEN + name).toString());
			break;
		case MUTE:
			setUnmuted(FastUUID.toString(uuid));
			Bukkit.broadcastMessage(ChatMessages.UNMUTED.clone().replace("%player%", CC.GREEN + name).toString());
			break;
		default:
			break;
		}

	}

	public static void shutdown() {
		executorService.shutdown();
	}

	public static ProfileList getProfiles() {
		return profileList;
	}

}
