import java.awt.Color;

/**
 * Thin line element: colour and stroke width, always opaque.
 */
public abstract class ThinElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color color;
	/**
	 * strokeWidth is a byte, so values above 127 cannot be stored.
	 */
	protected byte strokeWidth;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setStrokeWidth(byte strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
}
