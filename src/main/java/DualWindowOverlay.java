/*
 * Opens two always-on-top black JWindows at construction. One covers the top half of the screen
 * and the other starts at the screen's vertical midpoint. Each window gets mouse and motion
 * listeners that receive this overlay. Static accessors take the overlay as their first argument
 * and let same-package code read and write its private fields. update closes both windows, and
 * handleDrag recomputes the dragging flag.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;

public class DualWindowOverlay implements Resizable {

	private boolean dragging = false;
	private JWindow leftWindow, rightWindow;
	private Point dragPoint;
	private Dimension screenSize;
	private BufferedImage leftImage, rightImage;

	public DualWindowOverlay() {

		// The screen size is read only here, and the window bounds are computed from it. Example:
		// a 1920x1080 screen gives a 1920x540 top window and a second window at y = 540.
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		leftWindow = new JWindow();
		leftWindow.setBounds(0, 0, (int) screenSize.getWidth(),
				(int) screenSize.getHeight() / 2);
		leftWindow.setBackground(Color.BLACK);
		leftWindow.setAlwaysOnTop(true);
		leftWindow.setVisible(true);
		leftWindow.addMouseListener(new BoundsDragListener(this));
		leftWindow.addMouseMotionListener(new ResizeDragListener(this));

		rightWindow = new JWindow();
		rightWindow.setBounds(0, (int) screenSize.getHeight() / 2, 
				(int) screenSize.getWidth(), (int) screenSize.getHeight());    
		rightWindow.setBackground(Color.BLACK);
		rightWindow.setAlwaysOnTop(true);
		rightWindow.setVisible(true);
		rightWindow.addMouseListener(new SelectionMouseListener(this));
		rightWindow.addMouseMotionListener(new ScrollDragListener(this));
		
		Graphics2D gLeft = (Graphics2D) leftWindow.getGraphics().create();
		gLeft.drawImage(leftImage, leftWindow.getWidth() / 2, leftWindow.getHeight() - 100, null);
		
		Graphics2D gRight = (Graphics2D) rightWindow.getGraphics().create();
		gRight.drawImage(rightImage, rightWindow.getWidth() / -50, rightWindow.getX() + 50, null);
	}
	
	@Override
	public void update() {
		// Disposes both windows; nothing in this class recreates them.
		leftWindow.dispose();
		rightWindow.dispose();
	}
	
	@Override
	public void resize(Dimension maxSize) {}
	
	/**
	 * Cases: minY above minX sets dragging; minY below minX leaves it unchanged; equal values set
	 * it to whether maxY is positive. Example: (3, 3, 0) clears the flag, while (3, 5, 0) sets it.
	 */
	public void handleDrag(int minX, int minY, int maxY) {
		// whether or not the user is dragging
		if (minY > minX) {
			dragging = true;
			return;
		}
		if (minY != minX)
			return;
		if (maxY > 0)
			dragging = true;
		else
			dragging = false;
	}
	static void setDragging(DualWindowOverlay dualWindowOverlay, boolean b) {
		dualWindowOverlay.dragging = b;
	}
	static void setDragPoint(DualWindowOverlay dualWindowOverlay, Point p) {
		dualWindowOverlay.dragPoint = p;
	}
	static BufferedImage getLeftImage(DualWindowOverlay dualWindowOverlay) {
		return dualWindowOverlay.leftImage;
	}
	static JWindow getLeftWindow(DualWindowOverlay dualWindowOverlay) {
		return dualWindowOverlay.leftWindow;
	}
	static Point getDragPoint(DualWindowOverlay dualWindowOverlay) {
		return dualWindowOverlay.dragPoint;
	}
	static JWindow getRightWindow(DualWindowOverlay dualWindowOverlay) {
		return dualWindowOverlay.rightWindow;
	}
	static boolean isDragging(DualWindowOverlay dualWindowOverlay) {
		return dualWindowOverlay.dragging;
	}
	static Dimension getScreenSize(DualWindowOverlay dualWindowOverlay) {
		return dualWindowOverlay.screenSize;
	}
	static BufferedImage getRightImage(DualWindowOverlay d) {
		return d.rightImage;
	}
}
