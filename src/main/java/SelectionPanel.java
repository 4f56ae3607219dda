import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * Panel of a ResizeOverlayFrame: in the frame of the still (mode 0) it paints
 * the still, in the full-screen overlay it paints the outline of the capture
 * bounds on the overlay's dark background.
 */
class SelectionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final CaptureCanvas canvas;
	private final byte mode;

	SelectionPanel(CaptureCanvas canvas, byte mode) {
		this.canvas = canvas;
		this.mode = mode;
		if (mode != 0)
			setBackground(new Color(0, 0, 64));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (mode == 0) {
			if (canvas.image != null)
				g.drawImage(canvas.image, 0, 0, null);
			return;
		}
		// The capture bounds are in screen coordinates. Subtracting the screen origin makes them
		// relative to the overlay: bounds at x 1300 on an origin of 1280 draw at 20.
		Rectangle r = CaptureCanvas.getCaptureBounds(canvas);
		g.setColor(Color.white);
		// drawRect covers width + 1 pixels, so 1 is taken off to match the bounds exactly.
		g.drawRect(r.x - CaptureCanvas.getScreenOrigin(canvas).x, r.y - CaptureCanvas.getScreenOrigin(canvas).y,
				r.width - 1, r.height - 1);
	}
}
