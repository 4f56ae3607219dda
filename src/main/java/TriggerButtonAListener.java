/*
 * Menu action that programmatically clicks button A of the owner's side panel, so that button's
 * listeners run as if pressed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu item Trigger Button A (inner class)
 **/

class TriggerButtonAListener implements ActionListener {
	
	final AppMenuBar outer;
	
	TriggerButtonAListener(AppMenuBar owner) {
		outer = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		(AppMenuBar.getOwner(outer)).getSidePanel().buttonA.doClick();
	}
	
}
