/*
 * Forwards the action by programmatically clicking the menu bar's view-fit item, so that item's
 * listeners do the work.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondButtonListener implements ActionListener {

	final AppMenuBar menuBar;

	SecondButtonListener(AppMenuBar appmenubar) {
		super();
		menuBar = appmenubar;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		AppMenuBar.getViewFitItem(menuBar)
				.doClick();
	}
}
