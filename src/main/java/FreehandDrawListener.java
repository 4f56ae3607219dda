import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.geom.Area;
import java.awt.geom.Path2D;

import javax.swing.SwingUtilities;

/**
 * Cuts areas out of the screen shade: a freehand line drawn with the left button is closed on
 * release and its inside shows the screen; the right button opens the shade's menu.
 */
class FreehandDrawListener extends MouseAdapter implements ComponentListener, WindowFocusListener {

	final MainWindow window;
	private final ScreenOverlayPanel panel;
	private Path2D.Float path;
	private int lastX;
	private int lastY;

	FreehandDrawListener(MainWindow window, ScreenOverlayPanel panel) {
		this.window = window;
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// The menu opens even while the shade is locked.
		if (SwingUtilities.isRightMouseButton(e)) {
			panel.getPopupMenu().show(panel, e.getX(), e.getY());
			return;
		}
		// Locked: no path starts, so drag and release do nothing.
		if (panel.isLocked())
			return;
		path = new Path2D.Float();
		path.moveTo(e.getX(), e.getY());
		lastX = e.getX();
		lastY = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (path == null)
			return;
		path.lineTo(e.getX(), e.getY());
		// Draws straight on the screen as a trace; the repaint after release paints over it.
		Graphics2D g = (Graphics2D) panel.getGraphics();
		// getGraphics is null while the panel is not displayable; the point is still added to the
		// path.
		if (g != null) {
			g.setColor(java.awt.Color.white);
			g.drawLine(lastX, lastY, e.getX(), e.getY());
			// Disposed here, as this method took the graphics.
			g.dispose();
		}
		lastX = e.getX();
		lastY = e.getY();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// A release without a started path, e.g. while locked, is ignored.
		if (path == null)
			return;
		// Closing joins the end to the start, so the stroke encloses an inside.
		path.closePath();
		// A copy of the current mask gets the new inside added; a stroke with no inside adds
		// nothing.
		Area mask = new Area(panel.getMaskArea());
		mask.add(new Area(path));
		panel.setMaskArea(mask);
		// Cleared so that drags before the next press do not extend an old path.
		path = null;
		panel.repaint();
	}

	// The window's shape follows its size: the cut-out areas are applied again
	@Override
	public void componentResized(ComponentEvent e) {
		panel.setMaskArea(panel.getMaskArea());
	}

	@Override
	public void componentShown(ComponentEvent e) {
		panel.setMaskArea(panel.getMaskArea());
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	// The shade stays above the other windows when another one takes the focus
	@Override
	public void windowLostFocus(WindowEvent e) {
		window.toFront();
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
	}
}
