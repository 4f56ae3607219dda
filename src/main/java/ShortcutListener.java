import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortcutListener implements ActionListener {
	
	
	final AppMenuBar owner;

	ShortcutListener(AppMenuBar owner) {
		this.owner = owner;
	}


	/**
	 * Applies value 90 through OptionsPopupMenu, then clicks the toolbar's options popup button in
	 * code, which runs that button's own listeners.
	 */
	public void actionPerformed(ActionEvent arg0) {
		OptionsPopupMenu.applyValue(90);
		AppMenuBar.getOwner(owner).getToolbar().optionsPopupButton.doClick();
	}
}
