/*
 * Resets a ScreenOverlayPanel when its action fires. It empties the mask area, restores a black
 * fill at full opacity, selects the dialog's default option over the alternate one and unlocks the
 * overlay, then repaints once so that all the changes show together.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Area;

class ClearListener
implements ActionListener {
    final ColorDialog dialog;
    private final ScreenOverlayPanel overlay;

    ClearListener(ColorDialog colorDialog, ScreenOverlayPanel screenOverlayPanel) {
        this.dialog = colorDialog;
        this.overlay = screenOverlayPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.overlay.setMaskArea(new Area());
        this.overlay.setFillPaint(Color.black);
        this.overlay.setOpacity(1.0f);
        this.dialog.defaultOption.setSelected(true);
        this.dialog.alternateOption.setSelected(false);
        this.overlay.setLocked(false);
        this.overlay.repaint();
    }
}
