import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// This class opens a popup menu.
class PopupOpenListener2 implements ActionListener {

    final ColorPickerDialog owner;

    PopupOpenListener2(ColorPickerDialog colorpickerdialog) {
        owner = colorpickerdialog;
    }

    /**
     * This method shows the popup menu.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        ColorPickerDialog.getRedMenu(owner).show(ColorPickerDialog.getPanel(owner), 
        155, 55);
    }
}
