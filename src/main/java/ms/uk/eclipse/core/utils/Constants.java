/*
 * Holds a shared fallback date value.
 */
package ms.uk.eclipse.core.utils;

import java.sql.Date;

public class Constants {
	/**
	 * A java.sql.Date at zero milliseconds since the epoch.
	 */
	public static final Date DEFAULT_DATE = new Date(0L);
}
