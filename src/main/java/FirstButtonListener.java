/*
 * Passes 83 to OptionsPopupMenu.applyValue, then programmatically clicks the menu bar's zoom-in
 * item so that item's own listeners run.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstButtonListener implements ActionListener {

	final AppMenuBar menuBar;

	FirstButtonListener(AppMenuBar appMenuBar) {
		super();
		menuBar = appMenuBar;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		OptionsPopupMenu.applyValue(83);
		AppMenuBar.getViewZoomInItem(menuBar)
				.doClick();
	}
}
