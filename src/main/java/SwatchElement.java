import java.awt.Color;

/**
 * Element painted with a colour swatch, a transparency and a stroke width.
 */
public abstract class SwatchElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color swatch;
	/**
	 * The setters store values as given with no range check; a byte stroke width cannot exceed
	 * 127.
	 */
	protected int transparency;
	protected byte strokeWidth;

	public void setSwatch(Color swatch) {
		this.swatch = swatch;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setStrokeWidth(byte strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
}
