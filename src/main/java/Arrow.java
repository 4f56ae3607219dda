import java.awt.Point;
import java.awt.Polygon;
import java.awt.geom.Area;

public class Arrow {
	private int x;
	private int y;
	private Area headArea; // Area for the arrow head
	private Area stemArea; // Area for the arrow stem
	private String type;

	/**
	 * Creates an Arrow with (x, y) points set to (300, 300)
	 * with type {@link #typeZero}
	 */
	public Arrow() {
		this(300, 300, typeZero);
	}

	/**
	 * Creates an Arrow with the given (x, y) points and type
	 * 
	 * @param x - x location to draw arrow
	 * @param y - y location to draw arrow
	 * @param type - Arrow type to create
	 */
	public Arrow(int x, int y, String type) {
		this.x = x;
		this.y = y;
		this.type = type;
	}

	/**
	 * Creates a right-pointing arrow
	 * 
	 * @return right-pointing arrow
	 */
	public Area rightArrow() {
		Polygon arrowHead = new Polygon();
		arrowHead.addPoint(x, y);
		arrowHead.addPoint(x + 45, y - 14);
		arrowHead.addPoint(x + 45, y + 14);
		headArea = new Area(arrowHead);

		Polygon arrowStem = new Polygon();
		arrowStem.addPoint(x + 45, y + 7);
		arrowStem.addPoint(x + 45, y - 7);
		arrowStem.addPoint(x + 100, y - 7);
		arrowStem.addPoint(x + 100, y + 7);
		stemArea = new Area(arrowStem);

		Area arrow = new Area(headArea);
		arrow.add(stemArea);

		return arrow;
	}

	/**
	 * Creates a left-pointing arrow
	 * 
	 * @return left-pointing arrow
	 */
	public Area leftArrow() {
		Polygon arrowHead = new Polygon();
		arrowHead.addPoint(x, y);
		arrowHead.addPoint(x - 45, y - 14);
		arrowHead.addPoint(x - 45, y + 14);
		headArea = new Area(arrowHead);

		Polygon arrowStem = new Polygon();
		arrowStem.addPoint(x - 45, y + 7);
		arrowStem.addPoint(x - 45, y - 7);
		arrowStem.addPoint(x - 100, y - 7);
		arrowStem.addPoint(x - 100, y + 7);
		stemArea = new Area(arrowStem);

		Area arrow = new Area(headArea);
		arrow.add(stemArea);

		return arrow;
	}

	/**
	 * Creates an up-pointing arrow
	 * 
	 * @return up-pointing arrow
	 */
	public Area upArrow() {
		Polygon arrowHead = new Polygon();
		arrowHead.addPoint(x, y);
		arrowHead.addPoint(x - 14, y - 45);
		arrowHead.addPoint(x + 14, y - 45);
		headArea = new Area(arrowHead);

		Polygon arrowStem = new Polygon();
		arrowStem.addPoint(x + 7, y - 45);
		arrowStem.addPoint(x - 7, y - 45);
		arrowStem.addPoint(x - 7, y - 100);
		arrowStem.addPoint(x + 7, y - 100);
		stemArea = new Area(arrowStem);

		Area arrow = new Area(headArea);
		arrow.add(stemArea);

		return arrow;
	}

	/**
	 * Creates a down-pointing arrow
	 * 
	 * @return down-pointing arrow
	 */
	public Area downArrow() {
		Polygon arrowHead = new Polygon();
		arrowHead.addPoint(x, y);
		arrowHead.addPoint(x + 14, y + 45);
		arrowHead.addPoint(x - 14, y + 45);
		headArea = new Area(arrowHead);

		Polygon arrowStem = new Polygon();
		arrowStem.addPoint(x - 7, y + 45);
		arrowStem.addPoint(x + 7, y + 45);
		arrowStem.addPoint(x + 7, y + 100);
		arrowStem.addPoint(x - 7, y + 100);
		stemArea = new Area(arrowStem);

		Area arrow = new Area(headArea);
		arrow.add(stemArea);

		return arrow;
	}

	/**
	 * Returns the Area corresponding to the Arrow head
	 * 
	 * @return the Arrow head's area
	 */
	public Area getHeadArea() {
		return headArea;
	}

	/**
	 * Returns the Area corresponding to the Arrow stem
	 * 
	 * @return the Arrow stem's area
	 */
	public Area getStemArea() {
		return stemArea;
	}

	/**
	 * Returns the shape of the Arrow as determined by {@link #type}
	 * 
	 * @return Arrow shape
	 */
	public Area getArrowShape() {
		if (type.equals(typeZero)) {
			return rightArrow();
		} else if (type.equals(typeOne)) {
			return leftArrow();
		} else if (type.equals(typeTwo)) {
			return upArrow();
		} else {
			return downArrow();
		}
	}

	/**
	 * Returns the x-value of the Arrow location
	 * 
	 * @return x value
	 */
	public int getX() {
		return x;
	}
	
	/**
	 * Sets the x-value of the Arrow location
	 * 
	 * @param x - the x-value of the arrow location
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * Returns the y-value of the Arrow location
	 * 
	 * @return y value
	 */
	public int getY() {
		return y;
	}

	/**
	 * Sets the y-value of the Arrow location
	 * 
	 * @param y - the y-value of the arrow location
	 */
	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Returns a Point with the x and y values of the Arrow
	 * 
	 * @return the Arrow location
	 */
	public Point getLocation() {
		return new Point(x, y);
	}

	/**
	 * Sets the Arrow location to the (x, y) pair of the specified Point
	 * 
	 * @param p - the point containing the location
	 */
	public void setLocation(Point p) {
		x = p.x;
		y = p.y;
	}

	/**
	 * Returns Arrow type
	 * 
	 * @return the Arrow type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the Arrow type
	 * 
	 * @param type - the type of Arrow
	 */
	public void setType(String type) {
		this.type = type;
	}

	// Arrow types checked by getArrowShape
	public static String typeZero, typeOne, typeTwo, typeThree;

	static {
		int c;
		char[] s;
		for (s = "".toCharArray(), c = 0; c < s.length; c++)
			s[c] = (char) (s[c] ^ (c % 5 == 0 ? 108 : c % 5 == 1 ? 80 : c % 5 == 2 ? 21 : c % 5 == 3 ? 91 : 54));
		typeZero = new String(s).intern();
		for (s = "".toCharArray(), c = 0; c < s.length; c++)
			s[c] = (char) (s[c] ^ (c % 5 == 0 ? 108 : c % 5 == 1 ? 80 : c % 5 == 2 ? 21 : c % 5 == 3 ? 91 : 54));
		typeOne = new String(s).intern();
		for (s = "".toCharArray(), c = 0; c < s.length; c++)
			s[c] = (char) (s[c] ^ (c % 5 == 0 ? 108 : c % 5 == 1 ? 80 : c % 5 == 2 ? 21 : c % 5 == 3 ? 91 : 54));
		typeTwo = new String(s).intern();
		for (s = "".toCharArray(), c = 0; c < s.length; c++)
			s[c] = (char) (s[c] ^ (c % 5 == 0 ? 108 : c % 5 == 1 ? 80 : c % 5 == 2 ? 21 : c % 5 == 3 ? 91 : 54));
		typeThree = new String(s).intern();
	}
}
