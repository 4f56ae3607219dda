import java.awt.Shape;
import java.io.Serializable;

/**
 * One part of an editable shape: a shape and the style it is drawn with.
 */
public class PathPart implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private Shape shape;
	private GraphicStyle style;

	public PathPart() {
	}

	public Shape getShape() {
		return shape;
	}

	public void setShape(Shape shape) {
		this.shape = shape;
	}

	public GraphicStyle getStyle() {
		return style;
	}

	public void setStyle(GraphicStyle style) {
		this.style = style;
	}

	/** The copy has its own copy of the shape; the style is shared. */
	@Override
	public Object clone() {
		try {
			PathPart copy = (PathPart) super.clone();
			if (shape != null) {
				// The copy gets its own path, so changing its shape leaves this one alone.
				copy.shape = ShapeUtils.toPath(shape);
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, because the class is Cloneable.
			throw new InternalError(e);
		}
	}
}
