/*
 * Stores the spinner's value as the owner's second value and repaints the owner's panel.
 */
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {

	final SettingsPanel3 owner;

	SliderChangeListener(SettingsPanel3 owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(ChangeEvent evt) {
		// The value's text is parsed as an int, so a non-integer value throws
		// NumberFormatException.
		owner.setSecondValue(Integer.parseInt(((NumberSpinner) evt.getSource()).getValue().toString()));
		JPanel panel = owner.panel;
		// With sharedCount at 0, a null panel ends the handler before the repaint.
		if (BasePanel.sharedCount == 0) {
			if (panel == null) {
				return;
			}
			panel = owner.panel;
		}
		panel.repaint();
	}

}
