import java.awt.Color;

/**
 * ColorTable gives the colours of a slot of the random draw for the number it shows: the fill,
 * the upper edge and the lower edge, as nine RGB values. Numbers share a colour in groups of six.
 */
public class ColorTable {

	public static int[] getColors(int number) {
		// Integer division groups numbers in sixes: 1-6 give hue 0 and 7-12 give 1/6. The hue
		// wraps, so colours repeat after 36 numbers.
		Color fill = Color.getHSBColor(((number - 1) / 6) / 6.0f, 0.35f, 1.0f);
		Color top = fill.darker();
		// The lower edge is one step darker than the upper one.
		Color bottom = top.darker();
		return new int[] { fill.getRed(), fill.getGreen(), fill.getBlue(),
				top.getRed(), top.getGreen(), top.getBlue(),
				bottom.getRed(), bottom.getGreen(), bottom.getBlue() };
	}
}
