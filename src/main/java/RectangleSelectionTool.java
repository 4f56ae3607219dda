/*
 * Lets the user drag a rectangle on the owning capture frame: a press records the anchor, a drag
 * shows the live rectangle as the frame's selection, and a release clears it, captures the area if
 * it exceeds one pixel both ways, and disposes the frame in every case.
 */
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

public class RectangleSelectionTool extends DrawTool {
	/**
	 * Set by mousePressed; dragging and releasing both read it as the fixed corner.
	 */
	private Point dragStart;
	public RectangleSelectionTool(ScreenCaptureFrame2 owner) {
		super(owner);
	}
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
	}
	@Override
	public void mouseDragged(MouseEvent e) {
		frame.repaint();
		frame.setSelection(buildSelectionRect(e.getPoint()));
	}
	@Override
	public void mouseEntered(MouseEvent e) {
		super.mouseEntered(e);
	}
	@Override
	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
	}
	@Override
	public void mouseMoved(MouseEvent e) {
		super.mouseMoved(e);
	}
	@Override
	public void mousePressed(MouseEvent e) {
		dragStart = e.getPoint();
	}
	@Override
	public void mouseReleased(MouseEvent e) {
		boolean debug = Flags.DEBUG;
		frame.repaint();
		frame.setSelection((Shape) null);
		Rectangle2D selectionRect = buildSelectionRect(e.getPoint()).getBounds2D();
		double width = selectionRect.getWidth();
		// Three-way compare with 1; outside debug mode it becomes 1 only for widths above one
		// pixel, so a width of exactly 1.0 gives 0 and no capture.
		int wideEnough = width > 1.0 ? 1 : width == 1.0 ? 0 : -1;
		if (!debug) {
			wideEnough = wideEnough > 0 ? 1 : 0;
		}
		double height = selectionRect.getHeight();
		int highEnough = height > 1.0 ? 1 : height == 1.0 ? 0 : -1;
		if (!debug) {
			highEnough = highEnough > 0 ? 1 : 0;
		}
		// A bitwise AND of two 0/1 flags is nonzero only when both are 1.
		if ((wideEnough & highEnough) != 0) {
			frame.captureShape(selectionRect.getBounds());
			frame.dispose();
			if (!debug) {
				return;
			}
		}
		frame.dispose();
	}
	public Rectangle2D buildSelectionRect(Point current) {
		// Taking the smaller corner and absolute extents handles drags in any direction: from
		// (50,40) to (10,60) gives x 10, y 40, width 40, height 20.
		double x = Math.min(dragStart.getX(), current.getX());
		double y = Math.min(dragStart.getY(), current.getY());
		double width = Math.abs(current.getX()-dragStart.getX());
		double height = Math.abs(current.getY()-dragStart.getY());
		return new Rectangle2D.Double(x,y,width,height);
	}

}
