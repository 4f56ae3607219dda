import java.awt.Color;

/**
 * Line element with colour, transparency and a line style value.
 */
public abstract class LineElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color color;
	protected int transparency;
	protected byte value;

	/**
	 * The setters store their argument as given, without range or null checks.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setValue(byte value) {
		this.value = value;
	}
}
