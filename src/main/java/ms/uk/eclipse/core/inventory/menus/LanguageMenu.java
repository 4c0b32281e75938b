/*
 * Lists one book per locale from LanguageCodeConverter. A click stores that locale's language code
 * on the viewer, confirms the choice in chat and closes the inventory.
 */
package ms.uk.eclipse.core.inventory.menus;

import java.util.Locale;

import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.utils.LanguageCodeConverter;
import ms.uk.eclipse.core.utils.item.ItemBuilder;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.Material;

public class LanguageMenu extends Menu {

    static final String TITLE = CC.BLUE + "Language";
    public LanguageMenu() {
        super(TITLE);
        setClickCancelled(true);
    }

    @Override
    public boolean update() {
        for (Locale locale : LanguageCodeConverter.getLocales()) {
            Runnable runnable = () -> {
               // The two-letter language code is stored, not the display name, and ChatListener
               // compares these codes to decide whether a message needs translating.
               viewer.language = locale.getLanguage();
               ChatMessages.LANGUAGE_SET.clone().replace("%lang%", locale.getDisplayLanguage()).send(viewer.bukkit());
               viewer.closeInventory();
            };
            add(new ItemBuilder(Material.BOOK).name(locale.getDisplayLanguage()).build(), runnable);
        }
        return false;
    }
}
