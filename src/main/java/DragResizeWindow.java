/*
 * Creates an always-on-top window holding a small blue handle panel, and resizes the window while
 * that handle is dragged. A press on the handle records a start point and the drag mode. Each drag
 * event then measures the offset from that point and moves one window edge by it. The window must
 * stay wider and higher than 128 pixels and inside the screen, and the new bounds are then
 * applied.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.JWindow;

public class DragResizeWindow extends JWindow implements MouseListener, MouseMotionListener {
	private static final long serialVersionUID = -5293656379725856238L;

	private Point pressPoint = new Point();
	private Point dragPoint = new Point();
	private byte dragMode;
	private Dimension screenSize;

	public DragResizeWindow() {
		this.setAlwaysOnTop(true);
		this.setBounds(300, 50, 400, 300);
		// A null layout lets the handle keep the absolute bounds given to it below.
		this.setLayout(null);

		JPanel dragPanel = new JPanel();
		dragPanel.setBackground(Color.blue);
		dragPanel.setBounds(50, 50, 50, 50);
		dragPanel.setCursor(new Cursor(Cursor.HAND_CURSOR));

		// The listeners sit on the handle rather than on the window, so event coordinates are
		// relative to the handle's corner.
		dragPanel.addMouseListener(this);
		dragPanel.addMouseMotionListener(this);
		this.add(dragPanel);

		// Screen size is read once here and serves as the clamp for the right and bottom edges.
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.getLayeredPane().setDoubleBuffered(true);
	}

	public void paintContents(Graphics g) {
		super.paintComponents(g);
	}

	@Override
	public void mouseClicked(MouseEvent e) {}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {
		pressPoint.x = e.getX();
		dragPoint.y = e.getY();
		// Mode 1 selects the left-edge case in mouseDragged.
		dragMode = 1;
	}

	@Override
	public void mouseReleased(MouseEvent e) {}

	@Override
	public void mouseDragged(MouseEvent e) {
		int guard = OptionsPopupMenu.guard;

		dragPoint.x = e.getX();
		dragPoint.y = e.getY();

		Rectangle bounds = this.getBounds();
		int origLeft = bounds.x;
		int origTop = bounds.y;
		int origRight = bounds.x + bounds.width;
		int origBottom = bounds.y + bounds.height;

		int newLeft = origLeft;
		int newTop = origTop;
		int newRight = origRight;
		int newBottom = origBottom;

		int dx = dragPoint.x - pressPoint.x;
		int dy = dragPoint.y - pressPoint.y;

		boolean needUpdate = dragMode != 0;

		// When OptionsPopupMenu.guard is non-zero, no edge moves, and the window is set to its
		// current bounds again whenever a mode has been set.
		if (guard == 0) {
			// a drag that would leave the window 128 pixels or less wide or high is rejected
			boolean accepted = true;
			switch (dragMode) {
			case 1:
				// left edge
				newLeft = origLeft + dx;
				// Example: a window at x 300 with width 400, dragged by dx -20, gives newLeft 280
				// and width 420. A dx of +300 would give width 100, which is rejected and leaves
				// the window as it is.
				if (newRight - newLeft > 128) {
					newLeft = Math.max(newLeft, 0);
					bounds.x = newLeft;
					bounds.width = newRight - newLeft;
				} else {
					accepted = false;
				}
				break;
			case 2:
				// right edge
				newRight = origRight + dx;
				if (newRight - newLeft > 128) {
					bounds.x = newLeft;
					newRight = Math.min(newRight, screenSize.width);
					bounds.width = newRight - newLeft;
				} else {
					accepted = false;
				}
				break;
			case 3:
				// bottom edge
				newBottom = origBottom + dy;
				if (newBottom - newTop > 128) {
					bounds.y = newTop;
					newBottom = Math.min(newBottom, screenSize.height);
					bounds.height = newBottom - newTop;
				} else {
					accepted = false;
				}
				break;
			case 4:
				// top edge
				newTop = origTop + dy;
				if (newBottom - newTop > 128) {
					newTop = Math.max(newTop, 0);
					bounds.y = newTop;
					bounds.height = newBottom - newTop;
				} else {
					accepted = false;
				}
				break;
			default:
				break;
			}
			needUpdate = accepted;
		}
		// The resize and move below use the local edge variables, not the fields of the Rectangle.
		if (!needUpdate) return;

		this.update(this.getGraphics());
		this.setSize(newRight - newLeft, newBottom - newTop);
		this.setLocation(newLeft, newTop);
		this.setSize(newRight - newLeft, newBottom - newTop);
	}

	@Override
	public void mouseMoved(MouseEvent e) {}
}
