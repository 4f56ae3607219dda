/*
 * Closes the colour settings dialog and frees its window resources whenever the bound action
 * fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener5 implements ActionListener {
    final ColorSettingsDialog dialog;

    DisposeListener5(ColorSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.dispose();
    }
}
