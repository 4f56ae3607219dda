/*
 * Action that shows the dialog's popup menu, obtained through getGreenMenu, over the dialog's
 * panel at a fixed point.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

class MenuShowListener implements ActionListener {
    final ColorPickerDialog self;

    MenuShowListener(ColorPickerDialog dialog){
        this.self = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        ColorPickerDialog dialog = self;
        JPopupMenu purpleMenu = ColorPickerDialog.getGreenMenu(dialog);
        Component panel = ColorPickerDialog.getPanel(dialog);
        // JPopupMenu.show takes coordinates in the invoker's own space, so the menu appears at the
        // same spot relative to the panel wherever the dialog sits.
        int x = 155;
        int y = 115;
        purpleMenu.show(panel, x, y);
    }
}
