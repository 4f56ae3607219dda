/*
 * Keeps an editable list of integer points in a java.awt.Polygon along with one selected index,
 * and draws each point's index as a label centred on it. nearestPoint selects the closest point
 * within hit range, addPoint selects the point it adds, and movePoint and removeSelectedPoint then
 * act on that selection. toString lists the coordinates as space-separated pairs.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

public class LabelPolygon {

	protected Polygon points;
	/**
	 * A value of -1 means no point is selected; movePoint and removeSelectedPoint then return
	 * without changing anything.
	 */
	protected int selectedIndex = -1;

	static Font labelFont;
	/**
	 * Comparing squared distances avoids a square root. For example, offsets of 3 and 5 give 34
	 * and count as a hit, while offsets of 4 and 5 give 41 and miss.
	 */
	static final int hitThreshold = 6 * 6; // squared distance
	public static boolean enabled = false;

	private static final String fontName;

	static {
		// Unmasks the stored font name with a repeating XOR key
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 5) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 23;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 55;
				break;
			default:
				key = 125;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		fontName = new String(chars).intern();
		labelFont = new Font(fontName, Font.PLAIN, 12);
	}

	public LabelPolygon() {
		points = new Polygon();
	}

	public void drawLabels(Graphics g) {
		FontMetrics fontMetrics = g.getFontMetrics(labelFont);
		g.setFont(labelFont);
		// Half the ascent and half the string width centre each label on its point. For example, a
		// label 14 px wide starts 7 px to the left of the point.
		int labelAscent = fontMetrics.getAscent() / 2;

		for (int i = 0; i < points.npoints; ++i) {
			String labelString = Integer.toString(i);
			int labelWidth = fontMetrics.stringWidth(labelString) / 2;
			g.drawString(
					labelString,
					points.xpoints[i] - labelWidth,
					points.ypoints[i] + labelAscent);
		}
	}

	/**
	 * Keeps the closest point strictly inside the hit distance, and ties go to the lower index
	 * because only a strictly smaller distance replaces the current best. The selection is always
	 * overwritten, so a miss returns -1 and clears it.
	 */
	public int nearestPoint(int px, int py) {
		int minimumDistance = Integer.MAX_VALUE;
		int retval = -1;

		for (int k = 0; k < points.npoints; ++k) {
			// Coordinate differences above 46340 overflow int when squared.
			int d2 = square(points.xpoints[k] - px) +
					square(points.ypoints[k] - py);
			if (d2 < minimumDistance && d2 < hitThreshold) {
				minimumDistance = d2;
				retval = k;
			}
		}

		selectedIndex = retval;
		return retval;
	}

	static int square(int x) {
		return x * x;
	}

	public int addPoint(int x, int y) {
		points.addPoint(x, y);
		// After the add, the new point's index is npoints - 1, so the third point gets index 2.
		selectedIndex = points.npoints - 1;
		return selectedIndex;
	}

	public void movePoint(int x, int y) {
		if (selectedIndex < 0) return;

		// Writes straight into the polygon's arrays, so the point keeps its index.
		points.xpoints[selectedIndex] = x;
		points.ypoints[selectedIndex] = y;
	}

	public void removeSelectedPoint() {
		int index = selectedIndex;

		if (index < 0) return;
		// npoints is reduced first and the later entries are shifted down by one, which keeps
		// indices dense. For example, removing index 1 from four points moves the old 2 and 3 into
		// 1 and 2.
		points.npoints--;
		for (int k = index; k < points.npoints; ++k) {
			points.xpoints[k] = points.xpoints[k + 1];
			points.ypoints[k] = points.ypoints[k + 1];
		}
		// The selection is cleared because the old index now names a different point, or no point
		// at all.
		selectedIndex = -1;
	}

	@Override
	public String toString() {
		// Each pair is prefixed with a space, so points (1,2) and (3,4) give " 1 2 3 4". With no
		// points, the loop appends nothing.
		StringBuffer buffer = new StringBuffer();
		for (int k = 0; k < points.npoints; ++k) {
			buffer.append(new StringBuilder(" ").append(points.xpoints[k]).append(" ").append(points.ypoints[k]).toString());
		}
		return buffer.toString();
	}
}
