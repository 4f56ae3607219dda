import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * First button of the page tabs: switches the full-screen view of the page on
 * and off (DocumentContext.toggleOn / toggleOff).
 */
class FullScreenToggleListener implements ActionListener {
	final DocumentContext owner;

	FullScreenToggleListener(DocumentContext context) {
		owner = context;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Each press flips the current state, so one button both shows and hides the full-screen
		// view.
		if (DocumentContext.isToggled(owner)) {
			owner.toggleOff();
		} else {
			owner.toggleOn();
		}
	}
}
