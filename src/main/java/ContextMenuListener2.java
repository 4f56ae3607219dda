/*
 * Opens the overlay panel's popup menu at a spot measured from the screen buffer's size: 153
 * pixels left of the right edge, and 199 above the bottom, or 229 above it in DOUBLE color mode
 * while the canvas guard is off.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContextMenuListener2 implements ActionListener {

    final OverlayFrame frame;

    ContextMenuListener2(OverlayFrame aFrame) {
        frame = aFrame;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        // The guard is read once, so both checks below act on the same value.
        boolean b = PaintCanvas.guard;
        if (!b) {

            if (Settings.colorMode != ColorMode.DOUBLE) {
                OverlayFrame.panelOf(frame).getPopupMenu()
                    .show(OverlayFrame.panelOf(frame), ScreenBuffer.width - 153, ScreenBuffer.height - 199);
            } else {
                OverlayFrame.panelOf(frame).getPopupMenu()
                    .show(OverlayFrame.panelOf(frame), ScreenBuffer.width - 153, ScreenBuffer.height - 229);
            }
        }
        // With the guard set, the color mode is not checked and the 199 offset is always used.
        if (!b) {
            return;
        }
        OverlayFrame.panelOf(frame).getPopupMenu()
            .show(OverlayFrame.panelOf(frame), ScreenBuffer.width - 153, ScreenBuffer.height - 199);
    }
}
