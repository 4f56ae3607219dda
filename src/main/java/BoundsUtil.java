import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Bounds of a group of rectangles.
 */
public class BoundsUtil {

	/**
	 * Returns the smallest rectangle holding all rectangles of the list,
	 * grown by margin on every side; null for an empty list.
	 */
	public static Rectangle2D.Float boundsOf(List<Rectangle2D.Float> list, int margin) {
		Rectangle2D.Float result = null;
		for (Rectangle2D.Float r : list) {
			if (result == null) {
				// A copy, so the union below never writes into an element of the list.
				result = new Rectangle2D.Float(r.x, r.y, r.width, r.height);
			} else {
				Rectangle2D.union(result, r, result);
			}
		}
		if (result != null) {
			// The margin is added on every side; e.g. 10x10 at (0,0) with margin 2 gives 14x14 at
			// (-2,-2).
			result.setRect(result.x - margin, result.y - margin, result.width + 2 * margin, result.height + 2 * margin);
		}
		return result;
	}

	/**
	 * Returns the smallest rectangle holding all rectangles of the list; null for an empty list.
	 */
	public static Rectangle boundsOf(List<Rectangle> list) {
		Rectangle result = null;
		for (Rectangle r : list) {
			if (result == null) {
				result = new Rectangle(r);
			} else {
				// union returns a new rectangle, so the list elements stay untouched.
				result = result.union(r);
			}
		}
		return result;
	}
}
