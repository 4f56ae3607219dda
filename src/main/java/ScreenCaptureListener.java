/*
 * Performs the action chosen by the mode given at construction: capture the full screen into a
 * CapturedImageWindow (1), open a ScreenCaptureFrame (2), open a ScreenCaptureFrame2 with 1 or 2
 * (3, 4), or turn Preferences autoSave off or on (5, 6). The screen size and Robot are static, so
 * all instances share the values set by the latest mode 1 or 2 constructor that ran while
 * UndoActionListener.undoState was 0.
 */
import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

public class ScreenCaptureListener implements ActionListener
{
  private DrawingPanel canvas;
  private int mode;
  private static Dimension screenSize;
  private static Robot robot;

  public ScreenCaptureListener(DrawingPanel canvas, int mode) {
    this.canvas = canvas;
    this.mode = mode;
    boolean ready = UndoActionListener.undoState == 0;
    if (ready && (mode == 1 || mode == 2)) {
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      try {
        robot = new Robot();
      }
      catch (AWTException localAWTException) {
        localAWTException.printStackTrace();
      }
    }
  }

  private BufferedImage captureScreen() {
    BufferedImage screenImage = null;

    Rectangle screenRect = new Rectangle(screenSize);
    screenImage = robot.createScreenCapture(screenRect);
    return screenImage;
  }

  @Override
  public void actionPerformed(ActionEvent arg0) {
    boolean ready = UndoActionListener.undoState == 0;
    Preferences preferences = Preferences.instance;
    switch (this.mode) {
    case 1:
      BufferedImage canvasImage = new BufferedImage(this.canvas.getWidth(), this.canvas.getHeight(), 6);
      BufferedImage screenImage = captureScreen();
      CapturedImageWindow capturedImageWindow = new CapturedImageWindow(screenImage);
      // Each case returns only when undoState is 0. Otherwise it falls through, so mode 1 runs
      // every later case and ends with autoSave set to true.
      if (ready) return;
    case 2:
      ScreenCaptureFrame frame = new ScreenCaptureFrame(robot, screenSize);
      if (ready) return;
    case 3:
      ScreenCaptureFrame2 frame2 = new ScreenCaptureFrame2(1);
      if (ready) return;
    case 4:
      ScreenCaptureFrame2 frame22 = new ScreenCaptureFrame2(2);
      if (ready) return;
    case 5:
      preferences.autoSave = false;
      if (ready) return;
    case 6:
      preferences.autoSave = true;
    }
  }
}
