/*
 * Lazily created shared GraphicStyle that draws opaque red with a stroke 5 units wide and
 * source-over compositing; getInstance builds it on the first call.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class HighlightStyle4 extends GraphicStyle {

	private HighlightStyle4() {
		super();
		color = Color.red;
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
		stroke = new BasicStroke(5.0f);
	}

	private static HighlightStyle4 instance = null;

	public static HighlightStyle4 getInstance() {
		if (instance == null) {
			synchronized (HighlightStyle3.class) {
				if (instance == null) {
					instance = new HighlightStyle4();
				}
			}
		}
		return instance;
	}
}
