/*
 * Lets the user move and resize a shape overlay on a ShapeCanvas with the mouse, and sets the
 * cursor to match what a drag would do. mousePressed must run before mouseDragged, because it
 * records lastPoint and picks dragMode from where the press lands. Each drag applies the pointer
 * delta to the canvas center or size, and skips any step that would leave the ScreenBuffer area.
 * It then redraws only the region that changed, through an off-screen buffer. mouseReleased
 * repaints the whole view and drops that buffer.
 */
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class CropMouseHandler implements ComponentListener, MouseListener,
		MouseMotionListener, WindowFocusListener {

	/**
	 * Canvas that holds the shape state; every handler reads or changes it directly.
	 */
	private ShapeCanvas view;

	/**
	 * Set on each left-button press and read on every drag; before any press it is 0, which equals
	 * MODE_MOVE.
	 */
	private int dragMode;

	private static final Integer MODE_MOVE = 0;
	private static final Integer MODE_TOP_RIGHT = 1;
	private static final Integer MODE_BOTTOM_RIGHT = 2;
	private static final Integer MODE_TOP_LEFT = 3;
	private static final Integer MODE_BOTTOM_LEFT = 4;

	private static final Integer MODE_CONTEXT = 5;

	/**
	 * Pointer position of the last press or applied drag step; drag deltas are measured from here.
	 */
	private Point lastPoint;

	/**
	 * Screen-sized ARGB image, created on the first drag of a gesture and cleared on release, so
	 * each gesture starts with a fresh one.
	 */
	private BufferedImage dragBuffer = null;

	public CropMouseHandler(OverlayFrame2 cw, ShapeCanvas c) {
		view = c;
		c.captureScreen();
		c.setVisible(true);

		lastPoint = new Point();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2
				&& !view.getShape().contains(e.getX(), e.getY())) {
			// Cycles the canvas mode through 0 to 5, so mode 5 wraps to 0.
			view.setMode((view.getMode() + 1) % 6);
			view.updateShape();
			view.repaint();
		}
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A right press never touches lastPoint or dragMode; it only opens the handle popup when
		// it lands outside the shape.
		if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
			if (!view.getShape().contains(e.getX(), e.getY())) {
				view.getHandlePanel().show(view, e.getX(), e.getY());
			}
		} else {
			lastPoint.setLocation(e.getX(), e.getY());

			// The outline is tested before the shape, so a point inside both starts a resize;
			// points exactly level with the center fall through to bottom-left.
			if (view.getOutline().contains(e.getPoint())) {
				// pick the corner by the quadrant around the center
				if (e.getX() > view.getCenter().getX()
						&& e.getY() > view.getCenter().getY()) {
					dragMode = MODE_BOTTOM_RIGHT;
				} else if (e.getX() > view.getCenter().getX()
						&& e.getY() < view.getCenter().getY()) {
					dragMode = MODE_TOP_RIGHT;
				} else if (e.getX() < view.getCenter().getX()
						&& e.getY() < view.getCenter().getY()) {
					dragMode = MODE_TOP_LEFT;
				} else {
					dragMode = MODE_BOTTOM_LEFT;
				}
			} else if (view.getShape().contains(e.getPoint())) {
				// No branch in mouseDragged matches this mode, so a drag here changes nothing but
				// still redraws the overlay.
				dragMode = MODE_CONTEXT;
			} else {
				dragMode = MODE_MOVE;
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		view.repaint();
		dragBuffer = null;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
			return;
		}

		double diffX = e.getX() - lastPoint.getX();
		double diffY = e.getY() - lastPoint.getY();

		Rectangle2D.Float bounds = view.computeOutlineBounds();

		if (dragBuffer == null) {
			dragBuffer = new BufferedImage(ScreenBuffer.width, ScreenBuffer.height,
					BufferedImage.TYPE_4BYTE_ABGR);
		}

		if (dragMode == MODE_MOVE) {
			Point2D c = view.getCenter();

			// A move is skipped if the new center would leave the range from 0 to the screen width
			// or height.
			if (c.getX() + diffX < 0 || c.getX() + diffX > ScreenBuffer.width
					|| c.getY() + diffY < 0 || c.getY() + diffY > ScreenBuffer.height) {
				return;
			}
			c.setLocation(c.getX() + diffX, c.getY() + diffY);
		} else if (dragMode == MODE_BOTTOM_RIGHT) {
			// Right corners add diffX to the width and left corners subtract it; bottom corners
			// add diffY to the height and top corners subtract it. For example, a top-left drag by
			// (-10, -5) grows the width by 10 and the height by 5.
			if (view.getWidth2() + diffX < 0
					|| view.getWidth2() + diffX > ScreenBuffer.width
					|| view.getHeight2() + diffY < 0
					|| view.getHeight2() + diffY > ScreenBuffer.height) {
				return;
			}
			view.setWidth(view.getWidth2() + diffX);
			view.setHeight(view.getHeight2() + diffY);
		} else if (dragMode == MODE_TOP_RIGHT) {
			if (view.getWidth2() + diffX < 0
					|| view.getWidth2() + diffX > ScreenBuffer.width
					|| view.getHeight2() - diffY < 0
					|| view.getHeight2() - diffY > ScreenBuffer.height) {
				return;
			}
			view.setWidth(view.getWidth2() + diffX);
			view.setHeight(view.getHeight2() - diffY);
		} else if (dragMode == MODE_TOP_LEFT) {
			if (view.getWidth2() - diffX < 0
					|| view.getWidth2() - diffX > ScreenBuffer.width
					|| view.getHeight2() - diffY < 0
					|| view.getHeight2() - diffY > ScreenBuffer.height) {
				return;
			}
			view.setWidth(view.getWidth2() - diffX);
			view.setHeight(view.getHeight2() - diffY);
		} else if (dragMode == MODE_BOTTOM_LEFT) {
			if (view.getWidth2() - diffX < 0
					|| view.getWidth2() - diffX > ScreenBuffer.width
					|| view.getHeight2() + diffY < 0
					|| view.getHeight2() + diffY > ScreenBuffer.height) {
				return;
			}
			view.setWidth(view.getWidth2() - diffX);
			view.setHeight(view.getHeight2() + diffY);
		}

		view.updateShape();

		Rectangle2D.Float bounds2 = view.computeOutlineBounds();

		Graphics2D g = (Graphics2D) view.getGraphics();

		// The union covers both the old and the new outline, so the area the shape left is redrawn
		// as well.
		Rectangle2D.Float changedBounds = GeometryUtil.union(bounds, bounds2);

		Graphics2D buffG = dragBuffer.createGraphics();
		view.drawOverlay(buffG);

		Rectangle2D.Float element2 = new Rectangle2D.Float();
		// Keeps the rectangle inside the buffer, since getSubimage throws RasterFormatException
		// for a region outside the image.
		clampRect(changedBounds, element2);

		BufferedImage img = dragBuffer.getSubimage((int) element2.getX(),
				(int) element2.getY(), (int) element2.getWidth(),
				(int) element2.getHeight());

		g.drawImage(img, (int) element2.getX(), (int) element2.getY(), null);

		// On a skipped step the method returns before this line, so the next delta is still
		// measured from the last applied point.
		lastPoint.setLocation(e.getX(), e.getY());

	}

	/**
	 * Copies a into out, moves a negative x or y to 0, and trims the width or height at the right
	 * or bottom screen edge. For example, x 1900 with width 100 on a 1920-wide screen becomes
	 * width 20.
	 */
	public void clampRect(Rectangle2D.Float a, Rectangle2D.Float out) {
		out.x = a.x;
		out.y = a.y;
		out.width = a.width;
		out.height = a.height;

		if (a.getX() <= 0) {
			out.x = 0;
		}

		if (a.getY() <= 0) {
			out.y = 0;
		}

		if (out.getX() + out.getWidth() >= ScreenBuffer.width) {
			out.width = (float) (ScreenBuffer.width - out.getX());
		}

		if (out.getY() + out.getHeight() >= ScreenBuffer.height) {
			out.height = (float) (ScreenBuffer.height - out.getY());
		}

	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if (view.getShape().contains(e.getX(), e.getY())) {
			view.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} else if (view.getOutline().contains(e.getX(), e.getY())) {
			Point2D c = view.getCenter();

			// m is the slope of the line from the center to the pointer. A point 10 right of and
			// 10 below the center gives m = 1 and the SE resize cursor; near-flat slopes give E
			// and steep ones the default.
			double m = (e.getY() - c.getY()) / (e.getX() - c.getX());

			// slope limits at about 15 and 75 degrees
			if (m >= 0 && m < Math.tan(0.2617993877991494)) {
				view.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
			} else if (m >= Math.tan(0.2617993877991494)
					&& m < Math.tan(1.3089969389957472)) {
				view.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
			} else if (m < 0 && m > -Math.tan(0.2617993877991494)) {
				view.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
			} else if (m <= -Math.tan(0.2617993877991494)
					&& m > -Math.tan(1.3089969389957472)) {
				view.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
			} else {
				view.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		} else {
			CursorFactory.applyCursor(view, 1, 2);
		}
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
	}

}
