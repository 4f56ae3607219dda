/*
 * Action listener that flips content on the MainFrame3 instance: when isContentReady reports true
 * it disables the content, otherwise it enables it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener2 implements ActionListener {
	final AppMenuBar owner;

	ToggleListener2(AppMenuBar menuBar) {
		owner = menuBar;
	}

	/* Flips the enabled state of the content */
	@Override
	public void actionPerformed(ActionEvent event) {

		if (MainFrame3.getInstance().isContentReady()) {

			MainFrame3.getInstance().setContentEnabled(false);

		} else {
			MainFrame3.getInstance().setContentEnabled(true);
		}
	}
}
