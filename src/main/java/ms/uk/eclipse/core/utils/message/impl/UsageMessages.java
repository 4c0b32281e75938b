/*
 * Keeps one shared UsageMessage constant per rank subcommand, each built from just its syntax
 * string, with no color argument.
 */
package ms.uk.eclipse.core.utils.message.impl;

import ms.uk.eclipse.core.utils.message.UsageMessage;

/**
 * The six entries mirror the ListElementMessage lines in ChatMessages but have no rank list entry.
 * The color entry reads <Color> where the list line reads <&{ColorCode}>.
 */
public class UsageMessages {

    // rank-create
    public static final UsageMessage RANK_CREATE =
            new UsageMessage("/rank create <Name>");

    // rank-prefix
    public static final UsageMessage RANK_PREFIX =
            new UsageMessage("/rank prefix <Rank> <Prefix>");

    // rank-power
    public static final UsageMessage RANK_POWER =
            new UsageMessage("/rank power <Rank> <Member:Admin:Manager>");

    // rank-color
    public static final UsageMessage RANK_COLOR =
            new UsageMessage("/rank color <Rank> <Color>");

    // rank-player
    public static final UsageMessage RANK_GRANT =
            new UsageMessage("/rank grant <Rank> <Player>");

    // rank-delete
    public static final UsageMessage RANK_DELETE =
            new UsageMessage("/rank delete <Name>");

}
