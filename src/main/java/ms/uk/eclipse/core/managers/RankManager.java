/*
 * Holds the known ranks in an in-memory list and mirrors each one as a row of the Ranks SQL table.
 * The list starts with the built-in Default rank. Class initialisation creates the table and loads
 * the stored rows, refreshing Default in place and appending the others. registerRank and remove
 * change the list and the table together. SQL failures are caught and printed rather than thrown,
 * and a failed exists reads as false.
 */
package ms.uk.eclipse.core.managers;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.sql.SQLManager;

public class RankManager {
	static String table = "Ranks";
	static GlueList<Rank> list = new GlueList<>();
	static Rank defaultRank = new Rank("Default");

	static {
		// Added before loading, so Default is present even when the database is unreachable;
		// getRanksFromDB never appends a second Default.
		list.add(defaultRank);

		try {
			//Create table if doesn't exist
			AutoCloseable[] stmt = SQLManager.prepare("CREATE TABLE IF NOT EXISTS " + table + " (RANK VARCHAR(200),PREFIX VARCHAR(200),POWER INT NOT NULL, COLOR VARCHAR(200))");
			SQLManager.execute(stmt);
			SQLManager.close(stmt);
			getRanksFromDB();
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	/**
	 * Appended without a name check, then written to the table through update.
	 */
	public static void registerRank(Rank rank) {
		list.add(rank);
		update(rank);
	}

	public static void remove(Rank rank) {
		list.remove(rank);
		removeFromDB(rank);
	}

	public GlueList<String> getRanksAsNames() {
		GlueList<String> namesList = new GlueList<>();
		for (Rank rank : list) {
			namesList.add(rank.getRankName());
		}
		return namesList;
	}

	/**
	 * Compares by name, case-insensitively, not by instance.
	 */
	public static boolean contains(Rank rank) {
		return getRankByName(rank.getRankName()) != null;
	}

	public static GlueList<Rank> getRanks() {
		return list;
	}

	/**
	 * Case-insensitive scan that returns the first match, or null when no rank has that name.
	 */
	public static Rank getRankByName(String name) {
		for (Rank rank : list) {
			if (rank.getRankName().equalsIgnoreCase(name)) {
				return rank;
			}
		}
		return null;
	}

	/**
	 * Update-or-insert keyed by rank name: UPDATE when exists finds a row, otherwise setEntry
	 * inserts one. POWER is stored as the RankPower id, which getRankData maps back through
	 * fromId.
	 */
	public static void update(Rank rank) {
		String prefix = rank.getPrefix();
		int power = rank.getPower().getId();
		String color = rank.getColor();
		try {
			if (exists(rank)) {
				AutoCloseable[] statement = SQLManager.prepare("UPDATE " + table + " SET PREFIX=?, POWER=?, COLOR=? WHERE RANK=?");
				PreparedStatement stmt = (PreparedStatement) statement[0];
				stmt.setString(1, prefix);
				stmt.setInt(2, power);
				stmt.setString(3, color);
				stmt.setString(4, rank.getRankName());
				SQLManager.execute(statement);
				SQLManager.close(statement);
				return;
			}
			setEntry(rank);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	/**
	 * Does nothing when no row exists for the rank's name.
	 */
	public static void removeFromDB(Rank rank) {
		try {
			if (!exists(rank)) {
				return;
			}
			AutoCloseable[] statement = SQLManager.prepare("DELETE FROM " + table + " WHERE RANK=?");
			PreparedStatement stmt = (PreparedStatement) statement[0];
			stmt.setString(1, rank.getRankName());
			SQLManager.execute(statement);
			SQLManager.close(statement);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	public static boolean exists(Rank rank) {
		try {
			AutoCloseable[] statement = SQLManager.prepare("SELECT * FROM " + table + " WHERE RANK=?");
			PreparedStatement stmt = (PreparedStatement) statement[0];
			stmt.setString(1, rank.getRankName());
			AutoCloseable[] results = SQLManager.executeQuery(stmt);
			ResultSet r = (ResultSet) results[0];
			boolean returnVal = r.next();
			SQLManager.close(statement);
			SQLManager.close(results);
			return returnVal;
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
			return false;
		}
	}

	public static void setEntry(Rank rank) {
		String prefix = rank.getPrefix();
		int power = rank.getPower().getId();
		String color = rank.getColor();
		try {
			AutoCloseable[] insert = SQLManager.prepare("INSERT INTO " + table + " (RANK, PREFIX, POWER, COLOR) VALUES (?, ?, ?, ?)");
			PreparedStatement stmt = (PreparedStatement) insert[0];
			stmt.setString(1, rank.getRankName());
			stmt.setString(2, prefix);
			stmt.setInt(3, power);
			stmt.setString(4, color);
			SQLManager.execute(insert);
			SQLManager.close(insert);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	/**
	 * Each non-Default row costs one more query, through getRankData, to fill color, power and
	 * prefix.
	 */
	public static void getRanksFromDB() {
		try {
			AutoCloseable[] statement = SQLManager.prepare("SELECT * FROM " + table);
			PreparedStatement stmt = (PreparedStatement) statement[0];
			AutoCloseable[] results = SQLManager.executeQuery(stmt);
			ResultSet r = (ResultSet) results[0];
			while (r.next()) {
				String name = r.getString("RANK");
				// The stored Default row is loaded into the in-memory defaultRank instance, which is
				// already in the list and getDefaultRank returns it.
				if (name.equalsIgnoreCase("Default")) {
					getRankData(defaultRank);
					continue;
				}
				Rank rank = new Rank(name);
				rank = getRankData(rank);
				list.add(rank);
			}
			SQLManager.close(statement);
			SQLManager.close(results);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	/**
	 * Fills the fields of the given instance and returns that same instance; with no matching row,
	 * or on failure, the fields keep their previous values.
	 */
	public static Rank getRankData(Rank rank) {
		try {
			AutoCloseable[] statement = SQLManager.prepare("SELECT * FROM " + table + " WHERE RANK=?");
			PreparedStatement stmt = (PreparedStatement) statement[0];
			stmt.setString(1, rank.getRankName());
			AutoCloseable[] results = SQLManager.executeQuery(stmt);
			ResultSet rs = (ResultSet) results[0];
			if (rs.next()) {
				rank.color = rs.getString("COLOR");
				rank.power = RankPower.fromId(rs.getInt("POWER"));
				rank.prefix = rs.getString("PREFIX");
			}
			SQLManager.close(statement);
			SQLManager.close(results);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
		return rank;
	}

	public static Rank getDefaultRank() {
		return defaultRank;
	}
}
