/*
 * Opens the owner's CaptureCanvas popup menu against its menu anchor, at the side button's x and
 * just below its bottom edge.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuAction2 implements ActionListener {

    final ResizeOverlayFrame owner;

    PopupMenuAction2(ResizeOverlayFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CaptureCanvas.getPopupMenu(ResizeOverlayFrame.getOwner(owner)).show(CaptureCanvas.getMenuAnchor(ResizeOverlayFrame.getOwner(owner)),
                  ResizeOverlayFrame.getSideButton(owner).getX(), ResizeOverlayFrame.getSideButton(owner).getY() + ResizeOverlayFrame.getSideButton(owner).getHeight());
    }
}
