import java.awt.Color;

/**
 * An element whose fill and colour the pen tool sets after it recognised a
 * shape in a freehand stroke (ShapeDrawTool2).
 */
public interface FillableShape {

	/**
	 * The pen tool sets fill and colour on each recognised shape.
	 */
	void setFilled(boolean filled);

	void setColor(Color color);
}
