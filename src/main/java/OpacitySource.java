/*
 * Popup menu of a CaptureCanvas: its items open an OpacityDialog3 on this menu, capture the still
 * again, or dispose the canvas's overlay and its owner window.
 */
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import com.sun.awt.AWTUtilities;

/**
 * Menu of the screen still (CaptureCanvas): sets the opacity of its frame
 * (OpacityDialog3), takes the still anew, closes it.
 */
class OpacitySource extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	private final CaptureCanvas canvas;

	/** opacity of the still's frame, 1 = opaque */
	float opacity = 1.0f;

	OpacitySource(CaptureCanvas canvas) {
		this.canvas = canvas;

		JMenuItem opacityItem = new JMenuItem(CaptureCanvas.getProperties(canvas).getProperty(strings[0]));
		opacityItem.addActionListener(e -> new OpacityDialog3(this));
		add(opacityItem);

		JMenuItem captureItem = new JMenuItem(CaptureCanvas.getProperties(canvas).getProperty(strings[1]));
		captureItem.addActionListener(e -> CaptureCanvas.capture(canvas));
		add(captureItem);

		addSeparator();
		JMenuItem closeItem = new JMenuItem(CaptureCanvas.getProperties(canvas).getProperty(strings[2]));
		closeItem.addActionListener(e -> {
			CaptureCanvas.getOverlay(canvas).dispose();
			CaptureCanvas.getOwnerWindow(canvas).dispose();
		});
		add(closeItem);
	}

	static CaptureCanvas getCanvas(OpacitySource source) {
		return source.canvas;
	}

	/**
	 * Applies the current opacity field to the canvas's owner window through AWTUtilities;
	 * changing the field alone leaves the window unchanged until this runs.
	 */
	static void applyOpacity(OpacitySource source) {
		AWTUtilities.setWindowOpacity(CaptureCanvas.getOwnerWindow(source.canvas), source.opacity);
	}

	/**
	 * Static, so it is set when the class loads and already holds the keys when the constructor
	 * above reads them.
	 */
	private static final String[] strings = { "", "", "" };
}
