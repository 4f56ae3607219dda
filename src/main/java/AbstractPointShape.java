/*
 * Base for shapes defined by a start point, an end point, an elliptical outline and elliptical
 * bounds. Enlarge, shrink, align, paint and applyTransform are empty, so subclasses that do not
 * override them do nothing for those operations.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;

public abstract class AbstractPointShape extends EditableShape {
	
	private static final long serialVersionUID = 1L;

	public AbstractPointShape(){}

	public AbstractPointShape(PathPart p) {
		super(p);
	}

	public AbstractPointShape(Point sp, Point ep, Ellipse2D outline,
			Ellipse2D bounds) {
		super();
		// The passed objects are stored as references, not copies, so later changes to these
		// Points show through in the shape.
		this.startPoint = sp;
		this.endPoint = ep;
		this.outline = outline;
		this.bounds = bounds;
	}

	/**
	 * Relies on EditableShape's clone to make the copy and only widens access to public.
	 */
	public Object clone() {
		return super.clone();
	}

	
	/**
	 * Not supported.
	 */

	public void enlarge(EditableShape shape, double percentage, double limit) {

	}

	/**
	 * Not supported.
	 */

	public void shrink(EditableShape shape, double percentage, double limit) {

	}

	/**
	 * Not supported.
	 */

	public void align(EditableShape shape) {

	}

	/**
	 * Not supported.
	 */

	public void paint(Graphics g, EditableShape shape) {

	}
	
	/**
	 * Not supported.
	 */

	public void applyTransform(AffineTransform deform){
	  
	}
}
