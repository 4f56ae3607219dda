/*
 * Repaints the dialog's preview panel whenever a watched model changes, so the preview follows the
 * color settings as they are edited.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChartChangeListener implements ChangeListener {

    final ColorSettingsDialog dialog;

    ChartChangeListener(ColorSettingsDialog aDialog) {
        dialog = aDialog;
    }

    @Override
    public void stateChanged(ChangeEvent aEvent) {
        ColorSettingsDialog.previewPanelOf(dialog).repaint();
    }
}
