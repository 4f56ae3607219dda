/*
 * Covers the screen with a nearly transparent, undecorated, always-on-top frame that waits for a
 * mouse press. The press closes the frame and finds the deepest component of the MainFrame3 window
 * under that point. The Robot then grabs that component's screen area, and the image is shown in a
 * new CapturedImageWindow. The frame becomes visible as soon as it is constructed.
 */
import com.sun.awt.AWTUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ScreenCaptureFrame extends JFrame implements MouseListener {

    private static final long serialVersionUID = -6460977985243791932L;

    private Robot robot;

    public ScreenCaptureFrame(Robot robot, Dimension screenSize) {
        this.robot = robot;
        this.setSize(screenSize);
        this.setAlwaysOnTop(true);
        this.setUndecorated(true);
        // Opacity 0.1 leaves the screen visible beneath the frame.
        AWTUtilities.setWindowOpacity(this, 0.1f);
        this.addMouseListener(this);
        this.setVisible(true);
    }

    public void captureAt(Point point) {
        // The press point is in this frame's coordinates; converting it makes it relative to the
        // main frame, as getDeepestComponentAt expects.
        point = SwingUtilities.convertPoint(this, point, MainFrame3.getInstance());
        Component clickedComponent = SwingUtilities.getDeepestComponentAt(MainFrame3.getInstance(),
                (int) point.getX(), (int) point.getY());

        if (clickedComponent != null) // a click beside the main frame finds none
            captureComponent(clickedComponent);
    }

    public void captureComponent(Component component) {
        BufferedImage image = null;
        // getLocation is relative to the parent, so it is moved into screen coordinates; for
        // example, a component at (10, 20) in a parent shown at screen (100, 200) is captured from
        // (110, 220).
        Point point = component.getLocation();
        if (component.getParent() != null) // the main frame itself (a click on its border) lies on the screen already
            SwingUtilities.convertPointToScreen(point, component.getParent());

        // Only the width and height of the bounds are used; the position comes from the converted
        // point.
        Rectangle rectangle = component.getBounds();

        Rectangle screenRectangle = new Rectangle((int) point.getX(), (int) point.getY(), (int) rectangle.getWidth(),
                (int) rectangle.getHeight());

        image = robot.createScreenCapture(screenRectangle);
        new CapturedImageWindow(image);
    }

    @Override
    public void mouseClicked(MouseEvent event) {
    }

    @Override
    public void mouseEntered(MouseEvent event) {
    }

    @Override
    public void mouseExited(MouseEvent event) {
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // The overlay is disposed before capturing, so it is taken off the screen ahead of the
        // grab.
        dispose();
        captureAt(event.getPoint());
    }

    @Override
    public void mouseReleased(MouseEvent event) {
    }

}
