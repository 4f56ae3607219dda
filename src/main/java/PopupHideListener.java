import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Closes the open list of the type combo when the gradient dialog is moved or resized,
 * where the system leaves it behind at the old place.
 */
class PopupHideListener extends ComponentAdapter {
    final GradientEditorDialog owner;

    PopupHideListener(GradientEditorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void componentMoved(ComponentEvent evt) {
        // Hiding a list that is already closed does nothing, so every move and resize may call it.
        GradientEditorDialog.typeComboOf(owner).hidePopup();
    }

    @Override
    public void componentResized(ComponentEvent evt) {
        GradientEditorDialog.typeComboOf(owner).hidePopup();
    }
}
