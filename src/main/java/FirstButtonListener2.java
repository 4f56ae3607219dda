/*
 * Action listener that forwards each action as a programmatic click on buttonZ of the side panel
 * reached through AppMenuBar.getOwner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstButtonListener2 implements ActionListener {
	final AppMenuBar owner;

	FirstButtonListener2(AppMenuBar menuBar) {
		owner = menuBar;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		AppMenuBar.getOwner(owner).getSidePanel().buttonZ.doClick();
	}
}
