/*
 * Creates a JWindow owned by the given frame and registers a DialogWindowAdapter for its window
 * focus events.
 */
import java.awt.Frame;

import javax.swing.JWindow;

public class DialogBase extends JWindow {
    private static final long serialVersionUID = -642224332357291742L;

    public DialogBase(Frame parent) {
        super(parent);
        addWindowFocusListener(new DialogWindowAdapter(this));
    }
}
