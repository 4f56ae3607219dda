/*
 * Action listener that, on each action, disposes whatever the given ShapeCanvas returns from
 * getModel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener4 implements ActionListener {
    final ContextMenu3 owner;
    private final ShapeCanvas dialog;

    CloseDialogListener4(ContextMenu3 contextMenu3, ShapeCanvas shapeCanvas) {
        owner = contextMenu3;
        dialog = shapeCanvas;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.getModel().dispose();
    }
}
