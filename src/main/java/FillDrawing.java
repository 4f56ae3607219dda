import java.awt.Color;

/**
 * Drawing filled with one colour and a transparency.
 */
public class FillDrawing extends Drawing {

	protected Color color;
	/**
	 * Colour and transparency are stored as given; nothing here checks null or a range.
	 */
	protected int transparency;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}
}
