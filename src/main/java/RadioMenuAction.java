/*
 * Sets the tool to 95 and the level to the number in the chosen radio item's action command.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class RadioMenuAction implements ActionListener {

	final MainMenu owner;

	RadioMenuAction(MainMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		Preferences preferences = Preferences.instance;
		preferences.setTool(95);
		// The event source must be a JRadioButtonMenuItem and its action command an integer;
		// otherwise a ClassCastException or NumberFormatException results.
		String content = ((JRadioButtonMenuItem) evt.getSource()).getActionCommand();
		int number = Integer.valueOf(content);
		preferences.setLevel(number);
	}

}
