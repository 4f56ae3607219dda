/*
 * When a radio menu item fires, each selected toggle button takes that item's icon. The item's
 * action command is parsed as an integer and stored in the shared Preferences selection, which is
 * then marked modified.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;

class RadioButtonActionListener implements ActionListener {
  final AngleSelectorPanel owner;
  private final JToggleButton[] buttons;

  RadioButtonActionListener(AngleSelectorPanel owner, JToggleButton[] buttons) {
    this.owner = owner;
    this.buttons = buttons;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    for (int index = 0; index < buttons.length; index++) {
      if (!buttons[index].isSelected()) {
        continue;
      }

      // icon and value come from the chosen menu item
      JRadioButtonMenuItem item = (JRadioButtonMenuItem) event.getSource();
      buttons[index].setIcon(item.getIcon());
      Preferences pref = Preferences.instance;
      // byteValue keeps only the low 8 bits, so "300" is stored as 44.
      pref.selection = Integer.valueOf(item.getActionCommand()).byteValue();
      pref.setModified(true);
    }
  }
}
