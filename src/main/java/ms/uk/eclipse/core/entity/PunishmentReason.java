/*
 * The reasons a punishment can cite, each carrying the text that punish puts into the reason line.
 */
package ms.uk.eclipse.core.entity;

public enum PunishmentReason {
    UNFAIR_ADVANTAGE("Unfair Advantage"),
    CHAT_VIOLATION("Violating Chat Rules"),
    THREATS("Threats"),
    ILLEGAL_ACTIVITY("Illegal Activity"),
    OTHER("Unknown");

    /**
     * Text substituted for the reason placeholder.
     */
    String name;

    PunishmentReason(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
