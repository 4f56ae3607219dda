/*
 * Copies the item chosen in the combo box that fired the event into the settings panel's mode
 * field.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboSelectionListener implements ActionListener {

	final SettingsPanel3 panel;

	ComboSelectionListener(SettingsPanel3 settingsPanel) {
		super();
		panel = settingsPanel;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		JComboBox jcombobox = (JComboBox) actionevent.getSource();
		Object selected = jcombobox.getSelectedItem();
		// The cast throws ClassCastException if the combo holds a non-String item; an empty
		// selection stores null.
		panel.mode = (String) selected;
	}
}
