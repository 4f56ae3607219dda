import java.awt.geom.Rectangle2D;

/**
 * The bounds of an element together with the angle it is rotated by.
 */
public class RotatedRectBounds {

	private final Rectangle2D.Float bounds;
	private final float rotation;

	public RotatedRectBounds(Rectangle2D.Float bounds, float rotation) {
		// Keeps the passed rectangle itself, not a copy.
		this.bounds = bounds;
		this.rotation = rotation;
	}
}
