/*
 * Builds Color copies with a replaced alpha.
 */
import java.awt.Color;

public class ColorUtil {

	/**
	 * percent is transparency: alpha = (100 - percent) * 255 / 100 in integer math, e.g. 30 gives
	 * 178, 0 gives 255 and 100 gives 0; a percent outside 0 to 100 puts alpha out of range and the
	 * Color constructor throws.
	 */
	public static Color withAlphaPercent(Color color, int percent) {
		int alphaVal = (100 - percent) * 255 / 100;
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alphaVal);
	}

	public static Color toNormalizedColor(Color color, float alpha) {
		return new Color((float) (color.getRed() / 255.0),
				(float) (color.getGreen() / 255.0),
				(float) (color.getBlue() / 255.0),
				alpha
				);
	}

}
