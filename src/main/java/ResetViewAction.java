/*
 * Switches the main frame's primary tab panel back to its first page, index 0, whatever page was
 * showing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetViewAction implements ActionListener {

	final AppMenuBar owner;

	ResetViewAction(AppMenuBar owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel().selectPage(0);
	}

}
