/*
 * Sets the overlay panel's opacity to 1.0, fully opaque, and repaints it so the change shows at
 * once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetZoomListener implements ActionListener {
    final ColorDialog owner;
    private final ScreenOverlayPanel panel;

    ResetZoomListener(ColorDialog dialog, ScreenOverlayPanel panel) {
        owner = dialog;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.setOpacity(1.0F);
        panel.repaint();
    }
}
