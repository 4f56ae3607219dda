/*
 * Lazily created single style: black, fully opaque SRC_OVER compositing, and a 5-pixel stroke with
 * round caps and joins.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class HighlightStyle3 extends GraphicStyle {

	private static HighlightStyle3 instance = null;
	
	private HighlightStyle3() {
		color = Color.black;
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
		stroke = new BasicStroke(5.0f,
				BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}
	
	public static HighlightStyle3 getInstance() {
		if (instance == null) {
			// The second null check inside the lock stops two threads from both creating an
			// instance.
			synchronized(HighlightStyle3.class) {
				if (instance == null) {
					instance = new HighlightStyle3();
				}
			}
		}
		return instance;
	}

}
