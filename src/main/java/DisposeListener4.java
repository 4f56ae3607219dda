/*
 * Action listener that calls dispose on whatever ScreenCaptureFrame3.getOverlay returns for its
 * owner, each time an action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener4 implements ActionListener {

    DisposeListener4(ScreenCaptureFrame3 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ScreenCaptureFrame3.getOverlay(owner).dispose();
    }

    final ScreenCaptureFrame3 owner;
}
