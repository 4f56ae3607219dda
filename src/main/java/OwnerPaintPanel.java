/*
 * Panel that hands all its painting to ScreenCaptureFrame3.paintSelectionFor with its owner frame;
 * it skips super.paintComponent, so it fills no background itself.
 */
import java.awt.Graphics;

import javax.swing.JPanel;

class OwnerPaintPanel extends JPanel
{
	private static final long serialVersionUID = 868939957097498452L;
	final ScreenCaptureFrame3 owner;

    OwnerPaintPanel(ScreenCaptureFrame3 owner) {
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        ScreenCaptureFrame3.paintSelectionFor(owner, graphics);
    }
}
