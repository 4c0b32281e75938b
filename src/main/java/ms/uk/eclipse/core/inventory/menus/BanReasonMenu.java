/*
 * Shows one paper item per punishment reason, and a click opens a ban severity menu for that
 * reason. The constructor used decides whether the target is an online profile or an offline UUID
 * and name, and the offline flag carries that choice into each click action.
 */
package ms.uk.eclipse.core.inventory.menus;

import java.util.UUID;

import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.entity.PunishmentReason;
import ms.uk.eclipse.core.entity.PunishmentType;
import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.utils.item.ItemBuilder;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.Material;

public class BanReasonMenu extends Menu {
    Profile punished;
    UUID uuid;
    String name;
    boolean offline = false;
    static final String TITLE = CC.BLUE + "Select Punishment Reason";
    public BanReasonMenu(Profile punished) {
        super(TITLE);
        this.punished = punished;
        setClickCancelled(true);
    }

    public BanReasonMenu(UUID uuid, String name) {
        super(TITLE);
        this.uuid = uuid;
        this.name = name;
        this.offline = true;
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
        // The severity menu is built inside the lambda, so each click creates a new one. In
        // offline mode punished stays null, and only uuid and name are passed on.
        for (PunishmentReason reason : PunishmentReason.values()) {
            Runnable runnable = offline ? () -> viewer.openMenu(new PunishmentTimeMenu(PunishmentType.BAN, uuid, name, reason))
                    : () -> viewer.openMenu(new PunishmentTimeMenu(PunishmentType.BAN, punished, reason));
            add(new ItemBuilder(Material.PAPER).name(reason.getName()).build(), runnable);
        }
        return false;
    }

}
