/*
 * Lets the user draw a freehand selection on the capture frame. A press starts a new point list,
 * and each drag adds a point and shows the polyline through all points as the frame's selection. A
 * release closes the shape, clears the selection, passes the path to captureShape and disposes the
 * frame. One path object is reused throughout, and buildPath overwrites it on every drag.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.util.ArrayList;

public class FreehandPathTool extends DrawTool {

	private Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
	private ArrayList<Point> points = new ArrayList<>();
	
	public FreehandPathTool(final ScreenCaptureFrame2 frame) {
		super(frame);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
		points.add(e.getPoint());		
		frame.setSelection(buildPath(points));
		frame.repaint();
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
		// Empties the list and the path so each press starts a fresh shape; the first point is
		// added next, so later drags and the release always find at least one point.
		points.removeAll(points);
		path.reset();
		points.add(e.getPoint());
		frame.repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Adds to the path left by the last buildPath call: a move to the last point and a line
		// back to the first close the outline.
		Point p = points.get(points.size() - 1);
		path.moveTo(p.getX(), p.getY());
		path.lineTo(points.get(0).getX(), points.get(0).getY());
		path.closePath();
		frame.setSelection(null);
		frame.repaint();
		frame.captureShape(path);
		frame.dispose();
	}

	/**
	 * Resets the shared path and rebuilds it by joining the points in order; points must not be
	 * empty or get(0) throws.
	 */
	public Path2D buildPath(ArrayList<Point> points) {
		path.reset();
		Point point = points.get(0);
		path.moveTo(point.getX(), point.getY());
		for (int i = 1; i < points.size(); i++) {
			path.lineTo(points.get(i).getX(), points.get(i).getY());
		}
		return path;
	}
 
} // end class
