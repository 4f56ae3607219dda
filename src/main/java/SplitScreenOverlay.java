/*
 * Splits the screen between two JWindows: a left one half the screen wide at the origin and a
 * right one starting at the middle. Each window has its own mouse and motion listeners, which
 * reach the overlay's state through the static accessors. The constructor draws each side's image
 * onto the opposite window, update disposes both windows, and resize does nothing.
 */
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;

public class SplitScreenOverlay implements Resizable {
	
	private JWindow leftWindow;
	private JWindow rightWindow;
	private Point dragPoint;
	private Dimension screenSize;
	private BufferedImage leftImage;
	private BufferedImage rightImage;
	private boolean dragging;
	
	@Override
	public void resize(Dimension destination)
	{
	}
	


public SplitScreenOverlay()
{
	this.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	leftWindow = new JWindow();
	// On a 1920x1080 screen the left window is 960x1080 at (0, 0).
	leftWindow.setSize((int)screenSize.getWidth()/2, (int)screenSize.getHeight());
	leftWindow.setLocation(0, 0);
	leftWindow.addMouseListener(new DragSelectionListener(this));
	leftWindow.addMouseMotionListener(new DividerDragListener(this));
	
	rightWindow = new JWindow();
	// The right window takes the full screen width but starts at the midpoint; on a 1920x1080
	// screen it is 1920x1080 at x 960.
	rightWindow.setSize((int)screenSize.getWidth(), (int)screenSize.getHeight());
	rightWindow.setLocation((int)screenSize.getWidth()/2, 0);
	rightWindow.addMouseListener(new DragMouseListener(this));
	rightWindow.addMouseMotionListener(new DragListener(this));
	
	rightWindow.addNotify(); // displayable: a window that is not has no graphics
	leftWindow.addNotify();
	// The left image goes at (left width - 100, half height), for example (860, 540).
	Graphics2D g2d = (Graphics2D)rightWindow.getGraphics();
	g2d.drawImage(leftImage, 
			leftWindow.getWidth() - 100, 
			leftWindow.getHeight()/2, null);
	
	g2d = (Graphics2D)leftWindow.getGraphics();
	// The right image goes at (right window's x + 50, half height) in the left window's
	// coordinates, for example (1010, 540).
	g2d.drawImage(rightImage, 
			rightWindow.getX() + 50, 
			rightWindow.getHeight()/2, null);
	
}


@Override
public void update()
{
	leftWindow.dispose();
	
	rightWindow.dispose();
}

/**
 * value below limit with Flags.active false sets dragging to true and returns. value equal to
 * limit with offset > 0 sets it to true, and then to false only if Flags.active is set. value
 * equal to limit with offset <= 0 sets it to false. Example: limit 10, value 10, offset 5 and
 * active false leave dragging true.
 */
public void updateDragState(int limit, int value, int offset)
{
	boolean flag = Flags.active;
	if(!flag && value < limit)
	{
		dragging = true;
	}
	if(value != limit)
	{
		return;
	}
	if(offset > 0)
	{
		dragging = true;
		if(!flag)
		{
			return;
		}
	}
	dragging = false;
	
}

/**
 * These static accessors let the listener classes read and write the overlay's private fields.
 */
static void setDragPoint(SplitScreenOverlay splitscreenoverlay, Point p)
{
	splitscreenoverlay.dragPoint = p;
}

static void setDragging(SplitScreenOverlay splitscreenoverlay, boolean flag)
{
	splitscreenoverlay.dragging = flag;
}

static BufferedImage getLeftImage(SplitScreenOverlay splitscreenoverlay)
{
	return splitscreenoverlay.leftImage;
}

static JWindow getLeftWindow(SplitScreenOverlay splitscreenoverlay)
{
	return splitscreenoverlay.leftWindow;
}

static Point getDragPoint(SplitScreenOverlay splitscreenoverlay)
{
	return splitscreenoverlay.dragPoint;
}

static JWindow getRightWindow(SplitScreenOverlay splitscreenoverlay)
{
	return splitscreenoverlay.rightWindow;
}

static boolean isDragging(SplitScreenOverlay splitscreenoverlay)
{
	return splitscreenoverlay.dragging;
}

static Dimension getScreenSize2(SplitScreenOverlay splitscreenoverlay)
{
	return splitscreenoverlay.screenSize;
}

static BufferedImage getRightImage(SplitScreenOverlay splitscreenoverlay)
{

		return splitscreenoverlay.rightImage;

}
}
