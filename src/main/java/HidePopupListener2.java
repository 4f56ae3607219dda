/*
 * Hides the dialog's ToolPopupMenu model whenever the dialog is moved or resized; both handlers
 * run the same steps.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class HidePopupListener2 extends ComponentAdapter {
    final SeriesDialog owner;

    HidePopupListener2(SeriesDialog dialog) {
        owner = dialog;
    }

    @Override
    public void componentMoved(ComponentEvent evt) {
        ToolPopupMenu model = owner.getModel();
        // With mode zero, a missing model ends the handler early; the model is then fetched again
        // before it is hidden.
        if (ColorPickerDialog.mode == 0) {
            if (model == null) return;
            model = owner.getModel();
        }
        model.setVisible(false);
    }

    @Override
    public void componentResized(ComponentEvent evt) {
        ToolPopupMenu model = owner.getModel();
        // Same null check as in componentMoved.
        if (ColorPickerDialog.mode == 0) {
            if (model == null) return;
            model = owner.getModel();
        }
        model.setVisible(false);
    }
}
