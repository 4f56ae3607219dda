/*
 * Lazily created singleton style: black color, a stroke 10.1 wide and a source-over composite at
 * full alpha.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class SelectionStyle2 extends GraphicStyle {
    private static SelectionStyle2 instance;

    private SelectionStyle2() {
        color = Color.BLACK;
        composite = AlphaComposite.getInstance(3, 1.0F);
        stroke = new BasicStroke(10.1F);
    }

    /**
     * The lock is taken only while no instance exists, and the null test is repeated inside it so
     * two callers that both saw null do not both construct one. When sharedFlag is set, the value
     * read on entry is returned unchanged.
     */
    public static SelectionStyle2 getInstance() {
        boolean flag = sharedFlag;
        SelectionStyle2 style = instance;
        if (!flag) {
            if (style == null) {
                synchronized (SelectionStyle2.class) {
                    if (instance == null) {
                        instance = new SelectionStyle2();
                    }
                }
            }
            style = instance;
        }

        return style;
    }
}
