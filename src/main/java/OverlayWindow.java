/*
 * Opens an undecorated, always-on-top frame holding a ControlPanel3, placed near the right edge of
 * the screen. Two drag listeners receive the frame and can reach its dragPoint through
 * getDragPoint. Closing the frame exits the program.
 */
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class OverlayWindow extends JFrame {
	
private static final long serialVersionUID = -917587591252140973L;
private Dimension screenSize;

/** Close mode: 0, only the right mouse button closes the window; else any button, as exit status */
public static int closeMode;

/**
 * One mutable point per window; getDragPoint returns this same object rather than a copy.
 */
private final Point dragPoint = new Point();

public OverlayWindow() {
    initWindow();
}

private void initWindow() {
    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Example: on a 1920 by 1080 screen, the frame's top-left corner lands at (1770, 360), 150
    // pixels in from the right and a third of the way down.
    setLocation((int) screenSize.getWidth() - 150, screenSize.height/3);
    getContentPane().add(new ControlPanel3(), layoutConstraint);
    addMouseListener(new WindowDragListener(this));
    addMouseMotionListener(new WindowDragListener2(this));
    setAlwaysOnTop(true); 
    // Must come before pack and setVisible, because Swing rejects setUndecorated once the frame is
    // displayable.
    setUndecorated(true); 
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    pack();
    setVisible(true);
}


private static final String layoutConstraint = "".intern();

static Point getDragPoint(OverlayWindow window) {
    return window.dragPoint;
}

}
