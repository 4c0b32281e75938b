package ms.uk.eclipse.core.utils.message.impl;

import ms.uk.eclipse.core.utils.message.ErrorMessage;

/**
 * Fixed error texts; none have placeholders, so they can be sent as they are with no substitution.
 */
public class ErrorMessages {

    // error for when a player is offline
    public static final ErrorMessage PLAYER_OFFLINE = new ErrorMessage("That player is currently offline.");

    // error for when a player does not exists
    public static final ErrorMessage PLAYER_NOT_EXISTS = new ErrorMessage("That player does not exist.");

    // error for when a player has messages disabled
    public static final ErrorMessage PLAYER_MESSAGES_DISABLED = new ErrorMessage("That player has currently got their messages disabled.");

    // error for when a player does not have a message history
    public static final ErrorMessage NO_MESSAGE_HISTORY = new ErrorMessage("You do not have any message history.");

    // error for when a rank already exists
    public static final ErrorMessage RANK_EXISTS = new ErrorMessage("That rank already exists.");

    // error for when a rank does not exists
    public static final ErrorMessage RANK_NOT_EXISTS = new ErrorMessage("That rank does not exist.");

    // error for when a change could not be stored in the database
    public static final ErrorMessage DATABASE_ERROR = new ErrorMessage("That change could not be saved to the database.");

}
