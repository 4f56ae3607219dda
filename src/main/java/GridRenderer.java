/*
 * Draws line patterns over a width-by-height area in steps of cellSize, with the pattern chosen by
 * number, and converts between pattern numbers and stroke dash arrays. getDashPattern maps the
 * numbers 1 to 5 to dash arrays. classify reads such an array back to its number from its first
 * entry and its length, so each of the five arrays round-trips to the number that made it.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class GridRenderer {

	/**
	 * bt is a boxed Byte, so a null value throws at the switch, and any value outside 1 to 6 draws
	 * nothing. A cellSize of zero throws ArithmeticException at the division.
	 */
	public static void drawGrid(Byte bt, int cellSize, int width, int height, Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		// One extra row and column is counted so that lines reach the far edge when the size is
		// not a multiple of cellSize. For example, width 95 with cellSize 10 gives cols 10, and
		// the loop up to 10 draws lines at x = 0 through 100.
		int cols = (width / cellSize) + 1;
		int rows = (height / cellSize) + 1;

		switch (bt) {
		case 1: // Horizontal lines
			for (int i = 0; i <= rows; i++) {
				g2.draw(new Line2D.Float(0, i * cellSize, width, i * cellSize));
			}
			break;
		case 2: // Vertical lines
			for (int i = 0; i <= cols; i++) {
				g2.draw(new Line2D.Float(i * cellSize, 0, i * cellSize, height));
			}
			break;
		case 3: // Cross pattern
			for (int i = 0; i <= rows; i++) {
				g2.draw(new Line2D.Float(0, i * cellSize, width, i * cellSize));
			}
			for (int i = 0; i <= cols; i++) {
				g2.draw(new Line2D.Float(i * cellSize, 0, i * cellSize, height));
			}
			break;
		case 4: // Diagonal (left to right)
			// Each line runs from (i*cellSize, 0) down and to the right across rows cells.
			// Starting i at minus the larger count lets lines that begin left of the area still
			// cross its lower-left part.
			for (int i = -Math.max(cols, rows); i <= Math.max(cols, rows); i++) {
				g2.draw(new Line2D.Float(i * cellSize, 0, (i + rows) * cellSize, rows * cellSize));
			}
			break;
		case 5: // Diagonal (right to left)
			// These lines slope down and to the left, so i starts at 0 and runs to twice the
			// larger count to cover the right side. For example, cols 10 and rows 5 give i from 0
			// to 20.
			for (int i = 0; i <= 2 * Math.max(cols, rows); i++) {
				g2.draw(new Line2D.Float(i * cellSize, 0, (i - rows) * cellSize, rows * cellSize));
			}
			break;
		case 6: // Double diagonal
			for (int i = -Math.max(cols, rows); i <= Math.max(cols, rows); i++) {
				g2.draw(new Line2D.Float(i * cellSize, 0, (i + rows) * cellSize, rows * cellSize));
			}
			for (int i = 0; i <= 2 * Math.max(cols, rows); i++) {
				g2.draw(new Line2D.Float(i * cellSize, 0, (i - rows) * cellSize, rows * cellSize));
			}
			break;
		}

		g2.dispose();
	}

	// Maps a dash array back to the pattern number used by getDashPattern
	public static byte classify(float[] v) {
		float first = v[0];

		// Floats are matched within narrow ranges instead of with ==. An empty array throws when
		// v[0] is read. A first entry of 6 with length 3 passes none of the length checks and
		// falls through to 0.
		if (first > 10.0F) {
			return 1;
		}
		if (first > 1.999F && first < 2.001F) {
			return 3;
		}
		if (first > 5.999F && first < 6.001F) {
			if (v.length > 4) {
				return 5;
			}
			if (v.length < 3) {
				return 2;
			}
			if (v.length == 4) {
				return 4;
			}
		}
		return 0;
	}

	public static float[] getDashPattern(byte dashPattern) {
		// Numbers outside 1 to 5 return null, which classify cannot accept because it reads v[0].
		float[] dashArray = null;

		switch (dashPattern) {
		case 1: // Solid
			dashArray = new float[] { 50, 0 };
			break;
		case 2: // Dashes
			dashArray = new float[] { 6, 2 };
			break;
		case 3: // Dots
			dashArray = new float[] { 2, 2, 2, 2, 2 };
			break;
		case 4: // Dash-dot
			dashArray = new float[] { 6, 2, 2, 2 };
			break;
		case 5: // Dash-dot-dot
			dashArray = new float[] { 6, 2, 2, 2, 2, 2 };
			break;
		default:
			break;
		}

		return dashArray;
	}
}
