/*
 * Shared style of red with full-opacity source-over compositing and a 1-pixel stroke. getInstance
 * creates it on the first call made while sharedFlag is false.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class SelectionStyle extends GraphicStyle {

	private static SelectionStyle instance;

	private SelectionStyle() {
		color = Color.red;
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
		stroke = new BasicStroke(1.0f);
	}

	public static SelectionStyle getInstance() {
		if (!sharedFlag && instance == null) {
			synchronized (SelectionStyle.class) {
				if (!sharedFlag && instance == null) {
					instance = new SelectionStyle();
				}
			}
		}
		return instance;
	}

}
