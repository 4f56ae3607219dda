/*
 * Confirms the settings dialog by reading the count and level spinners, and it applies them only
 * when guard is zero. A count below the level is raised to the level, both in the spinner and in
 * the applied value, and a warning built from three property messages is shown. The count then
 * goes to the model's setSides and the level to the panel's resize, and the dialog is disposed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class SpinnerOkListener implements ActionListener {
    final SettingsDialog owner;
    private final MainFrame2 settings;

    SpinnerOkListener(SettingsDialog settingsDialog, MainFrame2 settings) {
        owner = settingsDialog;
        this.settings = settings;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The spinner values are cast to Integer, so their models must hold Integer values.
        int dayCount = ((Integer) SettingsDialog.getCountSpinner(owner).getValue()).intValue();
        int level = ((Integer) SettingsDialog.getLevelSpinner(owner).getValue()).intValue();
        if (MainFrame2.guard == 0) {
            // Example: a count of 3 with a level of 5 sets the spinner to 5, shows the warning and
            // applies 5 sides.
            if (dayCount < level) {
                SettingsDialog.getCountSpinner(owner).setValue(Integer.valueOf(level));
                // Messages 2 and 1, joined by a newline, form the body and message 0 is the title;
                // type 2 is JOptionPane.WARNING_MESSAGE.
                JOptionPane.showMessageDialog(owner, SettingsDialog.getProperties(owner).getProperty(strings[2]) + '\n' + SettingsDialog.getProperties(owner).getProperty(strings[1]), SettingsDialog.getProperties(owner).getProperty(strings[0]), 2);

                dayCount = level;
            }
            settings.getModel().setSides(dayCount);
            settings.getPanel().resize(level);
            // The dialog is disposed only after applying; with guard nonzero it stays open and
            // nothing is applied.
            owner.dispose();
        }
    }

    /**
     * Three message keys, used by index in the warning dialog.
     */
    private static final String[] strings;

    // XOR-decodes the message key table
    static {
        String[] encoded = { "", "", "" };
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] array = encoded[n].toCharArray();
            for (int i = 0; i < array.length; i++) {
                int key;
                // Same five-position cycling XOR as the other key tables, with its own key values.
                switch (i % 5) {
                    case 0:
                        key = 86;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 12;
                        break;
                    case 3:
                        key = 123;
                        break;
                    default:
                        key = 122;
                }
                array[i] = (char) (array[i] ^ key);
            }
            strings[n] = new String(array).intern();
        }
    }
}
