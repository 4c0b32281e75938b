/*
 * Defines the server's chat texts as shared static constants, each built once, in declaration
 * order, when the class is first loaded. A plain entry is a ChatMessage made from a template and a
 * base CC color. Chained highlightText calls pass a second color and the substrings it covers, and
 * these repeat placeholder tokens such as %player% exactly as the template spells them. Tokens
 * such as %rank% or %time% stay in the stored text, and nothing here substitutes them. The link
 * lines use ClickableChatMessage with a click event and a hover event, and the command-list lines
 * use ListElementMessage.
 */
package ms.uk.eclipse.core.utils.message.impl;

import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.ChatMessage;
import ms.uk.eclipse.core.utils.message.ClickableChatMessage;
import ms.uk.eclipse.core.utils.message.ListElementMessage;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

/**
 * Holds no instance state, and every message is reached through the class itself, so all senders
 * share one object per message.
 */
public class ChatMessages {

    // command messages
    public static final ChatMessage TIME_SET_DAY = new ChatMessage("Your time has been set to day.", CC.YELLOW)
            .highlightText(CC.GOLD, "day");

    /**
     * Only the word cleared gets the gold highlight, and the rest of the sentence stays yellow.
     */
    public static final ChatMessage CLEAR = new ChatMessage("Your inventory has been cleared.", CC.YELLOW)
            .highlightText(CC.GOLD, "cleared");

    /**
     * Both the token %player% and the word cleared are highlighted, so renaming the token in the
     * template means editing the highlight argument too.
     */
    public static final ChatMessage CLEAR_OTHER = new ChatMessage("%player%'s inventory has been cleared.", CC.YELLOW)
            .highlightText(CC.GOLD, "cleared", "%player%");

    /**
     * Counterpart of TIME_SET_DAY with the same two colors, highlighting night instead of day.
     */
    public static final ChatMessage TIME_SET_NIGHT = new ChatMessage("Your time has been set to night.", CC.YELLOW)
            .highlightText(CC.GOLD, "night");

    // message after creation of rank
    public static final ChatMessage RANK_CREATED = new ChatMessage("The %rank% rank has been created.", CC.YELLOW)
            .highlightText(CC.GOLD, "%rank%");

    // message after update prefix of rank
    public static final ChatMessage RANK_PREFIX_SET = new ChatMessage("The prefix for the %rank% rank has been set to %prefix%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%rank%");

    // message after update of power
    public static final ChatMessage RANK_POWER_SET = new ChatMessage("The magnitude of power for the %rank% rank has been set to %power%.",CC.YELLOW)
            .highlightText(CC.GOLD, "%rank%", "%power%");

    // message after update of color
    public static final ChatMessage RANK_COLOR_SET = new ChatMessage("The color of the %color%%rank% rank has been set.", CC.YELLOW);

    // message after granting a player a rank
    public static final ChatMessage RANK_PLAYER_SET = new ChatMessage("%player%'s rank has been set to %rank%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%rank%", "%player%'s");

    // message after deleting a rank
    public static final ChatMessage RANK_DELETED = new ChatMessage("The %rank% rank has been deleted.", CC.YELLOW)
            .highlightText(CC.GOLD, "%rank%");

    // message after updating the chat
    public static final ChatMessage GLOBAL_CHAT_TOGGLED = new ChatMessage("The global chat has now been %toggled%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%toggled%");

    // messages toggled
    public static final ChatMessage MESSAGES_TOGGLED = new ChatMessage("Your private messages has now been %toggled%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%toggled%");

    // translation toggled
    public static final ChatMessage TRANSLATION_TOGGLED = new ChatMessage("Automatic translation has now been %toggled%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%toggled%");

    // flight toggled
    public static final ChatMessage FLIGHT_TOGGLED = new ChatMessage("Your flight has now been %toggled%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%toggled%");

    // staff chat toggled
    public static final ChatMessage STAFF_CHAT_TOGGLED = new ChatMessage("Staff chat has now been %toggled%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%toggled%");

    /**
     * Shares the %toggled% token with FLIGHT_TOGGLED and adds %player%. It highlights %player%
     * without the trailing 's, unlike RANK_PLAYER_SET and OTHER_PING, which highlight %player%'s.
     */
    public static final ChatMessage OTHER_FLIGHT_TOGGLED = new ChatMessage("%player%'s flight has now been %toggled%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%toggled%", "%player%");

    // language set
    public static final ChatMessage LANGUAGE_SET = new ChatMessage("Your language has now been set to %lang%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%lang%");

    // maximum player count set
    public static final ChatMessage MAX_PLAYERS_SET = new ChatMessage("The maximum player count has been set to %amount%.", CC.YELLOW)
            .highlightText(CC.GOLD, "%amount%");

    // info command
    public static final ChatMessage INFO = new ChatMessage("Example Server Info", CC.PRIMARY, false);

    // rank commands
    public static final ChatMessage RANK_COMMANDS = new ChatMessage("Rank Commands", CC.PRIMARY, false);

    // discord link
    public static final ChatMessage DISCORD = new ClickableChatMessage("Discord: example-server.example/discord", CC.SECONDARY)
            .highlightText(CC.ACCENT, "example-server.example/discord")
            .setTextEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://example-server.example/discord"),
                          new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(CC.GREEN + "CLICK TO OPEN").create()));

    // twitter
    public static final ChatMessage TWITTER = new ClickableChatMessage("Twitter: @ExampleUser", CC.SECONDARY)
            .highlightText(CC.ACCENT, "@ExampleUser")
            .setTextEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://twitter.com/ExampleUser"),
                          new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(CC.GREEN + "CLICK TO OPEN").create()));

    // ping
    public static final ChatMessage PING = new ChatMessage("Your latency/ping is currently %ping%ms.", CC.AQUA)
            .highlightText(CC.D_AQUA, "%ping%ms");

    // other ping
    public static final ChatMessage OTHER_PING = new ChatMessage("%player%'s latency/ping is currently %ping%ms.", CC.AQUA)
            .highlightText(CC.D_AQUA, "%ping%ms", "%player%'s");

    // rank-create
    public static final ChatMessage RANK_CREATE =
            new ListElementMessage("/rank create <Name>", CC.SECONDARY);

    // rank-prefix
    public static final ChatMessage RANK_PREFIX =
            new ListElementMessage("/rank prefix <Rank> <Prefix>", CC.SECONDARY);

    // rank-power
    public static final ChatMessage RANK_POWER =
            new ListElementMessage("/rank power <Rank> <Member:Admin:Manager>", CC.SECONDARY);

    // rank-list
    public static final ChatMessage RANK_LIST =
            new ListElementMessage("/rank list", CC.SECONDARY);

    // rank-color
    public static final ChatMessage RANK_COLOR =
            new ListElementMessage("/rank color <Rank> <&{ColorCode}>", CC.SECONDARY);

    // rank-player
    public static final ChatMessage RANK_GRANT =
            new ListElementMessage("/rank grant <Rank> <Player>", CC.SECONDARY);

    // rank-delete
    public static final ChatMessage RANK_DELETE =
            new ListElementMessage("/rank delete <Name>", CC.SECONDARY);

    // bans etc.
    public static final ChatMessage BANNED =
            new ChatMessage("You have been banned from the server.", CC.D_RED);

    /**
     * Sent in base red with only %time% in dark red, so %player% gets no highlight here. BANNED,
     * the counterpart addressed to the punished player, uses dark red throughout and has no
     * tokens.
     */
    public static final ChatMessage OTHER_BANNED =
            new ChatMessage("%player% has been banned from the server for %time%.", CC.RED)
                    .highlightText(CC.D_RED, "%time%");

    // others
    public static final ChatMessage OTHER_MUTED =
            new ChatMessage("%player% has been muted for %time%.", CC.RED)
                    .highlightText(CC.D_RED, "%time%");

    /**
     * Has no highlightText call, so the whole line, token included, keeps the single red base
     * color.
     */
    public static final ChatMessage UNMUTED =
            new ChatMessage("%player% has been unmuted.", CC.RED);

    /**
     * Follows the same pattern as UNMUTED: red throughout, with %player% as its only token.
     */
    public static final ChatMessage UNBANNED =
            new ChatMessage("%player% has been unbanned.", CC.RED);

    /**
     * Red like the other messages that name %player%, while KICKED, addressed to the player
     * themself, is dark red.
     */
    public static final ChatMessage OTHER_KICKED =
            new ChatMessage("%player% has been kicked from the server.", CC.RED);

    // you
    public static final ChatMessage KICKED =
            new ChatMessage("You have been kicked from the server.", CC.D_RED);

    /**
     * Dark red with no token, matching BANNED and KICKED. It carries no duration, unlike
     * OTHER_MUTED, which has %time%.
     */
    public static final ChatMessage MUTED =
            new ChatMessage("You have been muted.", CC.D_RED);

    /**
     * Red with a %reason% token and no highlight, so the reason text gets the same color as its
     * label.
     */
    public static final ChatMessage PUNISH_REASON =
            new ChatMessage("Reason: %reason%", CC.RED);

    /**
     * Uses the same %time% token name as OTHER_BANNED and OTHER_MUTED, but here that token is not
     * highlighted.
     */
    public static final ChatMessage PUNISH_TIME =
            new ChatMessage("Time: %time%", CC.RED);

}
