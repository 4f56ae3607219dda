import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * The desktop canvas: a frame over the whole screen that shows the captured screen and covers
 * all of it but a shape, which the mouse moves and resizes; Escape closes it.
 */
public class OverlayFrame2 extends JFrame {

	private static final long serialVersionUID = 1L;

	private final ShapeCanvas canvas;

	public OverlayFrame2() {
		// Must come before setVisible, because decoration cannot change once the frame is
		// displayable.
		setUndecorated(true);
		setAlwaysOnTop(true);
		canvas = new ShapeCanvas(this);
		CropMouseHandler handler = new CropMouseHandler(this, canvas);
		canvas.addMouseListener(handler);
		canvas.addMouseMotionListener(handler);
		setContentPane(canvas);
		// Escape is caught wherever focus sits inside the window, not only on the root pane.
		getRootPane().registerKeyboardAction(new CloseWindowAction(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		setBounds(0, 0, ScreenBuffer.width, ScreenBuffer.height);
		setVisible(true);
	}

	static ShapeCanvas peekContentPanel(OverlayFrame2 frame) {
		return frame.canvas;
	}
}
