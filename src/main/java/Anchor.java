/**
 * A point toward which an editable shape is shrunk (type 1) or enlarged (any other type) when it
 * is aligned.
 */
public class Anchor {

	private final double x;
	private final double y;
	/**
	 * 1 marks an anchor to shrink toward; any other value, one to enlarge from.
	 */
	private final int type;

	public Anchor(double x, double y, int type) {
		this.x = x;
		this.y = y;
		this.type = type;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public int getType() {
		return type;
	}
}
