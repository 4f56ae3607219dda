/*
 * Holds the outline settings of a drawable element; each of the three setters stores its value
 * exactly as given, with no range check.
 */
import java.awt.Color;

/**
 * Outlined element with colour, transparency and stroke width.
 */
public abstract class StrokedElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color color;
	protected int transparency;
	protected byte strokeWidth;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setStrokeWidth(byte strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
}
