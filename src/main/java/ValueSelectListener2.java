/*
 * Sets the tool to 95, then sets the value to the number held in the chosen radio item's action
 * command.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class ValueSelectListener2 implements ActionListener {

    final MainMenu menu;

    ValueSelectListener2(MainMenu aMenu) {
        menu = aMenu;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        Preferences preferences = Preferences.instance;
        preferences.setTool(95);
        // The source must be a JRadioButtonMenuItem whose action command is integer text;
        // otherwise a ClassCastException or NumberFormatException is thrown.
        preferences.setValue(Integer.valueOf(((JRadioButtonMenuItem) aEvent.getSource()).getActionCommand()).intValue());
    }
}
