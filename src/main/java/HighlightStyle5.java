/*
 * Supplies one shared highlight style: red, drawn opaque with SRC_OVER through a 9-pixel stroke.
 * getInstance creates it lazily under a class lock.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class HighlightStyle5 extends GraphicStyle {
    private static HighlightStyle5 instance;

    private HighlightStyle5() {
        this.color = Color.red;
        this.composite = AlphaComposite.getInstance(3, 1.0f);
        this.stroke = new BasicStroke(9.0f);
    }

    public static HighlightStyle5 getInstance() {
        // While GraphicStyle.controlFlag is set, nothing is created, and the result may still be
        // null.
        if (GraphicStyle.controlFlag) {
            return HighlightStyle5.instance;
        }
        if (HighlightStyle5.instance == null) {
            synchronized (HighlightStyle5.class) {
                if (!GraphicStyle.controlFlag && HighlightStyle5.instance == null) {
                    HighlightStyle5.instance = new HighlightStyle5();
                }
            }
        }
        return HighlightStyle5.instance;
    }
}
