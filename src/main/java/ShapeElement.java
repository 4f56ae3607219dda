/*
 * Extends EditableShape with a second outline, a fill shape and a list of points. Constructors
 * either pass a path part to the parent or set the inherited start and end points, outline and
 * bounds directly.
 */
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

/**
 * base class for shapes holding two extra shapes and a list of points
 */

public abstract class ShapeElement extends EditableShape {

	private static final long serialVersionUID = 3002784260207452301L;
	
	protected Shape outline2;
	protected Shape fill;
	/**
	 * Starts as an empty list, so getPoints returns a list even for shapes built without points.
	 */
	protected ArrayList<Point> points = new ArrayList<Point>();
	
	public ShapeElement() {
		super();
	}
	
	public ShapeElement(PathPart part) {
		super(part);
	}
	
	public ShapeElement(Point startPoint, Point endPoint, Ellipse2D outline, Ellipse2D bounds) {
		// The inherited fields are set after the parent constructor runs, so these values replace
		// whatever it set.
		super();
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.outline = outline;
		this.bounds = bounds;
	}
	
	public ShapeElement(Point startPoint, Point endPoint, Ellipse2D outline, Ellipse2D bounds, ArrayList<Point> points) {
		super();
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.outline = outline;
		this.bounds = bounds;
		// The caller's list is stored by reference, so later changes to it show in this shape;
		// passing null leaves points null.
		this.points = points;
	}
	
	public Shape getOutline2() {
		return outline2;
	}




	public void setOutline2(Shape outline2) {
		this.outline2 = outline2;
	}



	public Shape getFill() {
		return fill;
	}




	public void setFill(Shape fill) {
		this.fill = fill;
	}

			
	/**
	 * Returns whatever the parent's clone produces; no fields of this class are handled here.
	 */
	@Override public Object clone() {
		return super.clone();
	}
	
	/**
	 * Returns the live list, not a copy, so callers can change this shape's points.
	 */
	public ArrayList<Point> getPoints() {
		return points;
	}

	public void setPoints(ArrayList<Point> points) {
		this.points = points;
	}
	
}
