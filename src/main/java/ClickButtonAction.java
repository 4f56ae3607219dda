/*
 * Sets a value on OptionsPopupMenu, then clicks the toolbar's options button from code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickButtonAction implements ActionListener {

	final AppMenuBar owner;

	ClickButtonAction(AppMenuBar appmenubar) {
		this.owner = appmenubar;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The value is applied before the click, so whatever the click triggers sees it.
		OptionsPopupMenu.applyValue(91);
		
		AppMenuBar.getOwner(owner).getToolbar().optionsPopupButton.doClick();

	}

}
