import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;

/**
 * Item of the fill popup (ToggleMenuPopup): the selected fill swatch takes the
 * chosen item's icon and value, and the value becomes the fill style.
 */
class RadioSelectionListener implements ActionListener {
	final ToggleMenuPopup owner;
	private final JToggleButton[] buttons;

	RadioSelectionListener(ToggleMenuPopup owner, JToggleButton[] buttons) {
		this.owner = owner;
		this.buttons = buttons;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		JRadioButtonMenuItem item = (JRadioButtonMenuItem) event.getSource();
		// Every selected swatch is updated, normally one; with none selected the click changes
		// nothing.
		for (int index = 0; index < buttons.length; index++) {
			if (!buttons[index].isSelected()) {
				continue;
			}
			buttons[index].setIcon(item.getIcon());
			// the swatch's own listener (ValueSelectListener) reads the value from its action command
			buttons[index].setActionCommand(item.getActionCommand());
			// The action command must be a decimal integer or valueOf throws
			// NumberFormatException; byteValue keeps the low 8 bits, so 300 becomes 44.
			Preferences.instance.style = Integer.valueOf(item.getActionCommand()).byteValue();
			Preferences.instance.setModified(true);
		}
	}
}
