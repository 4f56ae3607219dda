/*
 * Shows the dialog's blue menu at the fixed point 155, 85 in the coordinates of the dialog's panel
 * each time the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupOpenListener implements ActionListener {
    final ColorPickerDialog owner;

    PopupOpenListener(ColorPickerDialog dialog) {
        owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ColorPickerDialog.getBlueMenu(owner).show(ColorPickerDialog.getPanel(owner), 155, 85);
    }
}
