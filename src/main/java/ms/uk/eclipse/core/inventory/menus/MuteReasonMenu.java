/*
 * Offers only the chat-violation and other reasons for a mute, each leading to a mute severity
 * menu. As in the ban menu, the constructor used sets whether the target is an online profile or
 * an offline UUID and name.
 */
package ms.uk.eclipse.core.inventory.menus;

import java.util.UUID;

import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.entity.PunishmentReason;
import ms.uk.eclipse.core.entity.PunishmentType;
import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.tasks.MenuTask;
import ms.uk.eclipse.core.utils.item.ItemBuilder;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.Material;

public class MuteReasonMenu extends Menu {
    Profile punished;
    UUID uuid;
    String name;
    boolean offline = false;
    static final String TITLE = CC.BLUE + "Select Punishment Reason";
    public MuteReasonMenu(Profile punished) {
        super(TITLE);
        this.punished = punished;
        setClickCancelled(true);
    }

    public MuteReasonMenu(UUID uuid, String name) {
        super(TITLE);
        this.uuid = uuid;
        this.name = name;
        this.offline = true;
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
        // A fixed list replaces PunishmentReason.values(), so the slots show chat violation first
        // and then other.
        PunishmentReason[] reasons = {PunishmentReason.CHAT_VIOLATION,PunishmentReason.OTHER};
        for (PunishmentReason reason : reasons) {
            // Unlike the ban menu, both severity menus are built here while update runs, one per
            // reason, and are handed to MenuTask before any click happens.
            add(new ItemBuilder(Material.PAPER).name(reason.getName()).build(),
                    new MenuTask(offline ? new PunishmentTimeMenu(PunishmentType.MUTE,uuid, name,reason) :
                            new PunishmentTimeMenu(PunishmentType.MUTE, punished, reason)));
        }
        return false;
    }
}
