/*
 * Forwards the menu selection to button G of the owner's side panel through doClick, firing that
 * button's action listeners.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Menu item Trigger Button G (inner class)
class TriggerButtonGListener2 implements ActionListener {
	
	final AppMenuBar outer;
	
	TriggerButtonGListener2(AppMenuBar owner) {
		outer = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		(AppMenuBar.getOwner(outer)).getSidePanel().buttonG.doClick();
	}
	
}
