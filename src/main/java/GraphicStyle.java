import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Stroke;
import java.io.Serializable;

/**
 * Colour, stroke and composite with which a path part is drawn; the highlight and selection
 * styles are fixed instances of it.
 */
public class GraphicStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Shared switches read by the style singletons before they create their instance. */
	public static boolean frozen, sharedFlag, controlFlag;

	protected Color color;
	protected Stroke stroke;
	protected AlphaComposite composite;

	/**
	 * Leaves colour, stroke and composite null; the getters then return null.
	 */
	public GraphicStyle() {
	}

	public GraphicStyle(Color color, Stroke stroke, AlphaComposite composite) {
		this.color = color;
		this.stroke = stroke;
		this.composite = composite;
	}

	public Color getColor() {
		return color;
	}

	public Stroke getStroke() {
		return stroke;
	}

	public AlphaComposite getComposite() {
		return composite;
	}
}
