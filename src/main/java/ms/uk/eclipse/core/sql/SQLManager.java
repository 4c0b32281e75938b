package ms.uk.eclipse.core.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plugin's connection to its MySQL database. Statements and results come in arrays to close
 * together once read; any left open are closed by close().
 */
public class SQLManager {

	static Connection connection;
	/**
	 * This is a concurrent set, so tracking and close() may run on different threads.
	 */
	static Set<AutoCloseable> open = ConcurrentHashMap.newKeySet();

	public static void initialize(String host, String port, String database, String username, String password) throws SQLException {
		connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
	}

	/**
	 * @return the statement, at [0].
	 */
	public static AutoCloseable[] prepare(String sql) throws SQLException {
		// initialize must have run first, because connection is null before it.
		return track(connection.prepareStatement(sql));
	}

	public static void execute(AutoCloseable[] statement) throws SQLException {
		((PreparedStatement) statement[0]).execute();
	}

	/**
	 * @return the results, at [0].
	 */
	public static AutoCloseable[] executeQuery(PreparedStatement statement) throws SQLException {
		// The results are tracked apart from their statement and stay tracked until closed here.
		return track(statement.executeQuery());
	}

	public static void close(AutoCloseable[] closeables) throws SQLException {
		for (AutoCloseable closeable : closeables) {
			// Each entry is untracked before closing, so one that throws is not tried again. The
			// first failure stops the loop, and later entries stay open.
			open.remove(closeable);
			try {
				closeable.close();
			} catch (Exception e) {
				throw new SQLException(e);
			}
		}
	}

	/**
	 * Closes the statements and results still open.
	 */
	public static void close() throws SQLException {
		// This is a copy, because close(array) removes entries from the set while it runs.
		close(open.toArray(new AutoCloseable[0]));
	}

	public static void disconnect() throws SQLException {
		// Tracked statements and results are left to close().
		connection.close();
	}

	static AutoCloseable[] track(AutoCloseable closeable) {
		open.add(closeable);
		return new AutoCloseable[] { closeable };
	}
}
