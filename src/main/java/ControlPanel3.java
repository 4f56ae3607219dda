import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The panel of the floating overlay window. A grip along its top shows the move cursor while
 * the pointer is over it; a drag there (or anywhere while active) moves the window.
 */
public class ControlPanel3 extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final int GRIP = 12;

	/** While set, every move and drag of the mouse over the panel is handled. */
	public static boolean active;

	/**
	 * (-1, -1) lies outside the panel, so before the first move neither isInside nor isOverHandle
	 * holds.
	 */
	private final Point pointer = new Point(-1, -1);

	public ControlPanel3() {
		setPreferredSize(new Dimension(120, 160));
		addMouseMotionListener(new CanvasMouseMotionListener(this));
	}

	static boolean isInside(ControlPanel3 panel) {
		return panel.contains(panel.pointer);
	}

	static boolean isOverHandle(ControlPanel3 panel) {
		// The grip is the top 12 pixels, the strip paintComponent fills.
		return isInside(panel) && panel.pointer.y < GRIP;
	}

	void handleMove(MouseEvent e) {
		// Only moves update the pointer, not drags. A drag therefore measures against the spot
		// where it began.
		pointer.setLocation(e.getPoint());
		setCursor(Cursor.getPredefinedCursor(isOverHandle(this) ? Cursor.MOVE_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	void handleDrag(MouseEvent e) {
		// While active is unset, only a drag from the grip moves the window.
		if (!active && !isOverHandle(this))
			return;
		java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(this);
		// This keeps the grabbed spot under the mouse. Example: pointer (30, 5) and a drag event
		// at (40, 5) move the window 10 pixels right.
		window.setLocation(window.getX() + e.getX() - pointer.x, window.getY() + e.getY() - pointer.y);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.gray);
		g.fillRect(0, 0, getWidth(), GRIP);
	}
}
