import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JWindow;

/**
 * Marks a region of the screen: a full-screen frame that outlines the region
 * (OwnerPaintPanel), and beside the region a small window with two buttons, one
 * closing the frame (DisposeDialogListener), one closing the small window itself
 * (DisposeListener4).
 */
public class ScreenCaptureFrame3 {

	private final JFrame frame;

	private final JWindow overlay;

	private final Shape selection;

	public ScreenCaptureFrame3(Shape selection) {
		this.selection = selection;

		frame = new JFrame();
		frame.setUndecorated(true);
		frame.setAlwaysOnTop(true);
		frame.setSize(ScreenBuffer.width, ScreenBuffer.height);
		frame.setContentPane(new OwnerPaintPanel(this));

		// Owned by the frame, so disposing the frame disposes the overlay too.
		overlay = new JWindow(frame);
		overlay.setLayout(new GridLayout(1, 2));
		JButton closeFrameButton = new JButton();
		closeFrameButton.addActionListener(new DisposeDialogListener(this));
		overlay.add(closeFrameButton);
		JButton closeOverlayButton = new JButton();
		closeOverlayButton.addActionListener(new DisposeListener4(this));
		overlay.add(closeOverlayButton);
		// pack sizes the overlay to its two buttons before it is placed.
		overlay.pack();
		Rectangle bounds = selection.getBounds();
		// Placed at the bottom-right corner of the region's bounds.
		overlay.setLocation(bounds.x + bounds.width, bounds.y + bounds.height);
		overlay.setAlwaysOnTop(true);

		frame.setVisible(true);
		overlay.setVisible(true);
	}

	static JFrame getFrame(ScreenCaptureFrame3 owner) {
		// Static accessors for the listeners and the content panel.
		return owner.frame;
	}

	static JWindow getOverlay(ScreenCaptureFrame3 owner) {
		return owner.overlay;
	}

	/** Paints the frame's content: white ground, the region outlined in red. */
	static void paintSelectionFor(ScreenCaptureFrame3 owner, Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.white);
		g2.fillRect(0, 0, owner.frame.getWidth(), owner.frame.getHeight());
		g2.setColor(Color.red);
		g2.setStroke(new BasicStroke(2f));
		g2.draw(owner.selection);
		g2.dispose();
	}
}
