/*
 * Draws its first item, a PathPart, as a black dashed line, and keeps its start and end points in
 * inherited fields.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;

public class DashedLine extends EditableShape {
	private static final long serialVersionUID = 2478517170377653729L;

	public DashedLine() {
	}

	/**
	 * Puts the path at index 0, the only item that paint reads.
	 */
	public DashedLine(PathPart path) {
		items.add(0, path);
	}
	
	/**
	 * p1 and p2 go unused; only the ellipses and the transform reach the superclass.
	 */
	public DashedLine(Point p1, Point p2, Ellipse2D ellipse1, Ellipse2D ellipse2, AffineTransform affine) {
		super(ellipse1, ellipse2, affine);
	}

	@Override
	public void paint(Graphics g, EditableShape p) {
		final Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.black);
		// A width of 2.5, butt caps and round joins, with dashes 3 on and 3 off from phase 0; with
		// round joins the 3.5 miter limit has no effect.
		BasicStroke stroke3 = new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 3.5f, new float[] { 3f, 3f }, 0);
		g2d.setStroke(stroke3);
		g2d.draw(((PathPart) getItems().get(0)).getShape());
	}

	@Override
	public Point getStartPoint() {
		return startPoint;
	}

	@Override
	public void setStartPoint(Point startPoint) {
		this.startPoint = startPoint;
	}

	@Override
	public Point getEndPoint() {
		return endPoint;
	}

	@Override
	public void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}

}
