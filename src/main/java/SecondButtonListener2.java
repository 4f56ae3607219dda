/*
 * Action listener that forwards each action as a programmatic click on buttonG of the side panel
 * reached through AppMenuBar.getOwner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondButtonListener2 implements ActionListener {
	final AppMenuBar owner;

	SecondButtonListener2(AppMenuBar menuBar) {
		owner = menuBar;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		AppMenuBar.getOwner(owner).getSidePanel().buttonG.doClick();
	}
}
