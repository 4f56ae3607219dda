/*
 * Action that starts a fresh capture, through the canvas helper, for the window that owns this
 * resize overlay frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction3 implements ActionListener {

    final ResizeOverlayFrame frame;

    RefreshAction3(ResizeOverlayFrame frame) { this.frame = frame; }

    @Override
    public void actionPerformed(ActionEvent e) {
        CaptureCanvas.capture(ResizeOverlayFrame.getOwner(frame));
    }
}
