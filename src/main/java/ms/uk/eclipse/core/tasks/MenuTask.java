/*
 * Wraps a Menu, given at construction and read back through getMenu.
 */
package ms.uk.eclipse.core.tasks;

import ms.uk.eclipse.core.inventory.Menu;

public class MenuTask {

	Menu m;

	public MenuTask(Menu m) {
		this.m = m;
	}

	public Menu getMenu() {
		return m;
	}
}
