import java.awt.Color;

/**
 * Element drawn with a line colour, a transparency and a stroke width.
 */
public abstract class VectorElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color color;
	protected int transparency;
	/**
	 * Held in a byte, so only -128..127 fit. The setters store values as given, without range
	 * checks.
	 */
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
