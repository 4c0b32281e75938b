/*
 * Last step of the punish flow: one paper item per severity, with that severity's punishment time
 * as lore. A click applies the stored type and reason at that severity. Online targets are
 * punished through their profile, and offline targets through ProfileManager by UUID and name.
 */
package ms.uk.eclipse.core.inventory.menus;

import java.sql.SQLException;
import java.util.UUID;

import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.entity.PunishmentReason;
import ms.uk.eclipse.core.entity.PunishmentType;
import ms.uk.eclipse.core.entity.Severity;
import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.item.ItemBuilder;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.Material;

public class PunishmentTimeMenu extends Menu {
    Profile punished;
    PunishmentReason reason;
    PunishmentType type;
    UUID uuid;
    String name;
    /**
     * Set only by the UUID constructor. When true, punished is null and uuid and name hold the
     * target, and when false the reverse holds.
     */
    boolean offline = false;
    static final String TITLE = CC.BLUE + "Select Punishment Severity";
    public PunishmentTimeMenu(PunishmentType type, Profile punished, PunishmentReason reason) {
        super(TITLE);
        this.punished = punished;
        this.reason = reason;
        this.type = type;
        setClickCancelled(true);
    }
    public PunishmentTimeMenu(PunishmentType type, UUID uuid, String name, PunishmentReason reason) {
        super(TITLE);
        this.uuid = uuid;
        this.name = name;
        this.reason = reason;
        this.type = type;
        this.offline = true;
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
        for (Severity severity : Severity.values()) {
            Runnable runnable = () -> {
                // The else belongs to this if, because the whole try-catch is its single
                // statement. A failed offline write with SQLException is only printed as a stack
                // trace, and the click then ends without telling the viewer.
                if (offline)
                try {
                    ProfileManager.punishOffline(uuid, name, type, reason, severity);
                } catch (SQLException e) {
                    e.printStackTrace();
                } else {
                    punished.punish(type, reason, severity);
                }
            };
            add(new ItemBuilder(Material.PAPER).name(severity.getName()).
                    lore(CC.ACCENT + severity.getPunishmentTime()).
                    build(), runnable);
        }
        return false;
    }
}
