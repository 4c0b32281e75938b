/*
 * Holds legacy chat colour and format codes as constants; PRIMARY, SECONDARY and ACCENT alias
 * three of them so messages share one palette.
 */
package ms.uk.eclipse.core.utils.message;

/**
 * Chat colour codes, and the server's own colours.
 */
public class CC {

	public static final String RED = "§c", D_RED = "§4", GRAY = "§7", AQUA = "§b", D_AQUA = "§3", GREEN = "§a",
			BLUE = "§9", YELLOW = "§e", GOLD = "§6";

	public static final String PRIMARY = AQUA, SECONDARY = GRAY, ACCENT = D_AQUA;

	public static final String B = "§l";

	public static final String BOARD_SEPARATOR = GRAY + "§m--------------------";
}
