/*
 * Builds a fixed four-item settings panel. One item switches the time by making the viewer run a
 * command, and the other three items hand the click to shared CommandTasks toggles.
 */
package ms.uk.eclipse.core.inventory.menus;

import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.tasks.impl.CommandTasks;
import ms.uk.eclipse.core.utils.item.ItemBuilder;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.Material;

public class SettingsMenu extends Menu {
    static final String TITLE = CC.BLUE + "Settings";

    public SettingsMenu() {
        super(TITLE);
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
        Runnable timeAction = new Runnable() {
            @Override
            public void run() {
                // The command depends on the viewer's current night mode: a viewer in night mode
                // runs day, and any other viewer runs night. Whatever the command does decides the
                // new state.
                viewer.bukkit().performCommand(viewer.getNightMode() ? "day" : "night");
            }
        };
        add(new ItemBuilder(Material.WATCH).name("Change Time").build(), timeAction);

        add(new ItemBuilder(Material.SIGN).name("Toggle Global Chat").build(), CommandTasks.TOGGLE_GLOBAL_CHAT);
        add(new ItemBuilder(Material.PAPER).name("Toggle Messages").build(), CommandTasks.TOGGLE_MESSAGES);
        add(new ItemBuilder(Material.ENDER_PEARL).name("Translate Messages").build(), CommandTasks.TOGGLE_TRANSLATING);
        return false;
    }
}
