/*
 * Shows an undecorated, always-on-top dialog of 700 by 500 that is cut to an ellipse with a square
 * hole by the AWTUtilities window-shape call.
 */
import com.sun.awt.AWTUtilities;

import java.awt.Frame;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A "shaped" (per pixel contours) dialog demo.
 */
public class ShapedDialog extends JDialog {

	private static final long serialVersionUID = 3654915929405994095L;

	public ShapedDialog(Frame owner) {
		super(owner);
		setAlwaysOnTop(true);
		setUndecorated(true);
		pack();
	}

	public static void showDemo(String[] args) {
		// Create window shape
		Ellipse2D.Float ellipse = new Ellipse2D.Float();
		ellipse.x = 0;
		ellipse.y = 0;
		ellipse.width = 700;
		ellipse.height = 500;

		Area frame = new Area(ellipse);

		Rectangle2D.Float rect = new Rectangle2D.Float();

		rect.x = 300;
		rect.y = 100;
		rect.width = 300;
		rect.height = 300;

		// The square spans x 300 to 600 and y 100 to 400, and every corner, such as (600, 100),
		// lies inside the ellipse centred at (350, 250), so the hole is fully enclosed.
		Area a2 = new Area(rect);
		frame.subtract(a2);

		ShapedDialog window = new ShapedDialog(new JFrame());
		window.setLocationRelativeTo(null);
		// These bounds replace the centred location, so the window opens at the top left corner of
		// the screen.
		window.setBounds(0, 0, 700, 500);
		window.setVisible(true);

		// Apply window mask
		AWTUtilities.setWindowShape(window, frame);
	}

}
