/*
 * Provides one shared drawing style: opaque red with a 1-pixel stroke. It uses `AlphaComposite`
 * rule 3, source-over, at full alpha. The instance is created on the first `getInstance` call,
 * with the null check repeated under the class lock so concurrent first calls build only one.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class HighlightStyle2
extends GraphicStyle {
    private static HighlightStyle2 instance;

    private HighlightStyle2() {
        this.color = Color.red;
        this.composite = AlphaComposite.getInstance(3, 1.0f);
        this.stroke = new BasicStroke(1.0f);
    }

    public static HighlightStyle2 getInstance() {
        boolean flag = GraphicStyle.sharedFlag;
        HighlightStyle2 result = instance;
        if (!flag) {
            if (result == null) {
                synchronized (HighlightStyle2.class) {
                    if (!flag && instance == null) {
                        instance = new HighlightStyle2();
                    }
                }
            }
            result = instance;
        }
        return result;
    }
}
