import java.awt.Color;

/**
 * Element tinted with one colour and a transparency.
 */
public abstract class TintedElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color color;
	/**
	 * Stored as given; no range is checked here.
	 */
	protected int transparency;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}
}
