/*
 * The three kinds of punishment that Profile.punish switches on.
 */
package ms.uk.eclipse.core.entity;

public enum PunishmentType {
    BAN,
    MUTE,
    KICK
}
