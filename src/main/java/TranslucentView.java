import java.awt.Color;
import java.awt.GraphicsDevice.WindowTranslucency;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JWindow;

/**
 * A see-through coloured sheet that lies on top of the screen. It is moved by
 * dragging, a right click opens the VolumeDialog for its transparency, a double
 * click closes it.
 */
public class TranslucentView extends JWindow {

	private static final long serialVersionUID = 1L;

	public static int mode;

	private float opacity = 0.5f;
	private Point dragPoint = new Point();

	public TranslucentView() {
		setAlwaysOnTop(true);
		getContentPane().setBackground(Color.yellow);
		// A third of the screen wide and a quarter high, centred on the screen.
		setSize(ScreenBuffer.width / 3, ScreenBuffer.height / 4);
		setLocation((ScreenBuffer.width - getWidth()) / 2, (ScreenBuffer.height - getHeight()) / 2);
		// Opacity applies only where the device supports translucency; elsewhere the sheet stays
		// opaque.
		compositeOf(this);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Every press stores the grab point, and a drag moves the sheet by the offset from
				// it: grab at 10,10, drag to 15,12, and it moves 5 right and 2 down.
				dragPoint = e.getPoint();
				// Each right click opens a new dialog.
				if (e.getButton() == MouseEvent.BUTTON3)
					new VolumeDialog(TranslucentView.this);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a left double click closes the sheet, and disposes it.
				if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2)
					dispose();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				setLocation(getX() + e.getX() - dragPoint.x, getY() + e.getY() - dragPoint.y);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	static float opacityOf(TranslucentView view) {
		return view.opacity;
	}

	static void setOpacityOf(TranslucentView view, float opacity) {
		// This only stores the value; compositeOf must run before the sheet shows it.
		view.opacity = opacity;
	}

	/** Shows the sheet with its opacity, where the screen can show see-through windows. */
	static void compositeOf(TranslucentView view) {
		if (view.getGraphicsConfiguration().getDevice().isWindowTranslucencySupported(WindowTranslucency.TRANSLUCENT))
			view.setOpacity(view.opacity);
	}
}
