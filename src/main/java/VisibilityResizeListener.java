import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hides the line style menu of the ColorSettingsDialog when the dialog is moved or resized,
 * where the system would leave it behind at the old place.
 */
class VisibilityResizeListener extends ComponentAdapter {
    final ColorSettingsDialog owner;

    VisibilityResizeListener(ColorSettingsDialog dialog) {
        owner = dialog;
    }

    /**
     * Fires for each step of a drag. Hiding a menu that is already hidden changes nothing.
     */
    @Override
    public void componentMoved(ComponentEvent evt) {
        ToolPalette.readPopupMenu(ColorSettingsDialog.handlerOf(owner)).setVisible(false);
    }

    @Override
    public void componentResized(ComponentEvent evt) {
        ToolPalette.readPopupMenu(ColorSettingsDialog.handlerOf(owner)).setVisible(false);
    }
}
