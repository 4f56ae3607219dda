import java.awt.Shape;

/**
 * A path part that carries a name, such as the key of a pie chart slice.
 */
public class NamedShape extends PathPart {

	private static final long serialVersionUID = 1L;

	private final String name;

	public NamedShape(GraphicStyle style, Shape shape, String name) {
		setStyle(style);
		setShape(shape);
		// The name is fixed at construction. Style and shape go through PathPart's setters.
		this.name = name;
	}
}
