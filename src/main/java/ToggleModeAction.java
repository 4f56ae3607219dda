/*
 * Switches the color dialog to locked.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleModeAction implements ActionListener {

	final ColorDialog owner;
	private final ScreenOverlayPanel option;

	ToggleModeAction(ColorDialog d, ScreenOverlayPanel p) {
		this.owner = d;

		this.option = p;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Deselects unlocked and selects locked so the two buttons agree, then locks the overlay
		// panel.
		owner.unlockedButton.setSelected(false);
		owner.lockedButton.setSelected(true);
		option.setLocked(true);
	}

}
