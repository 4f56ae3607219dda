import java.awt.Color;

/**
 * Element with a text label: colour, transparency, stroke width, a count,
 * the text layout and whether the label is shown.
 */
public abstract class LabelElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected Color color;
	protected int transparency;
	protected byte strokeWidth;
	protected byte count;
	protected Border2 textLayout;
	protected boolean enabled;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setStrokeWidth(byte strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public void setTextLayout(Border2 textLayout) {
		// Stores the reference, not a copy, so later changes to that Border2 show in this element.
		this.textLayout = textLayout;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
