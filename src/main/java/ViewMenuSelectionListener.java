/*
 * Syncs the light and dark theme menu items with Preferences.darkTheme each time the view menu is
 * selected; deselect and cancel do nothing.
 */
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class ViewMenuSelectionListener implements MenuListener {
	ViewMenuSelectionListener(AppMenuBar appMenuBarArg) {
		owner = appMenuBarArg;
	}

	final AppMenuBar owner;

	public void menuSelected(MenuEvent e) {
		int guard=MainFrame3.guard;
		Preferences preferences = Preferences.instance;
		
		// If MainFrame3.guard is nonzero, only the dark item is cleared and the light item keeps
		// its state.
		if (guard == 0) {
			
			if (preferences.darkTheme) {
				AppMenuBar.getLightThemeItem(owner).setSelected(false);
				AppMenuBar.getDarkThemeItem(owner).setSelected(true);
				return;
			}
			
			AppMenuBar.getLightThemeItem(owner).setSelected(true);
			
		}
		
		AppMenuBar.getDarkThemeItem(owner).setSelected(false);
	}

	public void menuDeselected(MenuEvent evt) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
