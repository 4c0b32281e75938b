package ms.uk.eclipse.core.utils;

import java.util.UUID;

public class UUIDUtils {

	/**
	 * Reads a UUID written as 32 hex digits with no dashes, as the profile lookup answers it.
	 */
	public static UUID parseUUIDNoDashes(String uuid) {
		// Unsigned parsing accepts halves above 7fffffffffffffff, which parseLong would reject.
		return new UUID(Long.parseUnsignedLong(uuid.substring(0, 16), 16), Long.parseUnsignedLong(uuid.substring(16), 16));
	}
}
