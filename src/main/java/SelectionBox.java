import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The box that the edit tool lays over the page: it is moved by its edges,
 * resized by its lower right corner, dragged by its inside and switched off by
 * the small marker at its upper right corner. hitTest returns the handle mode
 * of the edit tool (18 edge, 19 corner, 20 inside, 21 marker, 0 none).
 */
public class SelectionBox {

	private static final int HANDLE = 6;

	private final Rectangle2D.Float bounds = new Rectangle2D.Float();
	private boolean enabled;
	private boolean hover;
	private byte hitHandle;
	private int limitWidth;
	private int limitHeight;

	private DrawingPanel canvas;
	private LayerPanel listener;
	private InfoPanel window;

	public void setCanvas(DrawingPanel canvas) {
		this.canvas = canvas;
	}

	public void setListener(LayerPanel listener) {
		this.listener = listener;
	}

	public void setWindow(InfoPanel window) {
		this.window = window;
	}

	/** Spans the box between two corners and switches it on. */
	public void setBounds(Point2D.Float p1, Point2D.Float p2) {
		bounds.setFrameFromDiagonal(p1, p2);
		enabled = true;
	}

	public Rectangle2D.Float getBounds() {
		return bounds;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** The box can take mouse input once it is on and knows its canvas. */
	public boolean isReady() {
		return enabled && canvas != null;
	}

	public byte getHitHandle() {
		return hitHandle;
	}

	/**
	 * Returns the handle mode at (x, y) and remembers the edge that was hit
	 * (1 left, 2 right, 3 top, 4 bottom).
	 */
	public byte hitTest(int x, int y) {
		hitHandle = 0;
		if (!enabled) {
			return 0;
		}
		float left = bounds.x, top = bounds.y;
		float right = bounds.x + bounds.width, bottom = bounds.y + bounds.height;
		// The marker is tested before the corner and the edges, since both lie within HANDLE of
		// it; the upper right corner therefore switches the box off rather than resizing or moving
		// it.
		if (near(x, right) && near(y, top)) {
			return 21;
		}
		// The corner is tested before the edges for the same reason: it also lies near the right
		// and bottom edges.
		if (near(x, right) && near(y, bottom)) {
			return 19;
		}
		// Edges take hits up to HANDLE beyond the box's ends, so the other two corners count as
		// edge hits.
		boolean inY = y >= top - HANDLE && y <= bottom + HANDLE;
		boolean inX = x >= left - HANDLE && x <= right + HANDLE;
		// The order is left, right, top, bottom. In a box narrower than 2 * HANDLE, a point near
		// both side edges counts as left.
		if (inY && near(x, left)) {
			hitHandle = 1;
		} else if (inY && near(x, right)) {
			hitHandle = 2;
		} else if (inX && near(y, top)) {
			hitHandle = 3;
		} else if (inX && near(y, bottom)) {
			hitHandle = 4;
		}
		if (hitHandle != 0) {
			return 18;
		}
		if (bounds.contains(x, y)) {
			return 20;
		}
		return 0;
	}

	/**
	 * This is inclusive: with HANDLE 6, a point exactly 6 pixels away still hits.
	 */
	private static boolean near(float a, float b) {
		return Math.abs(a - b) <= HANDLE;
	}

	/** Shows the handles while the mouse is over the box. */
	public void updateHover(int x, int y) {
		boolean over = enabled && hitTest(x, y) != 0;
		// hitTest sets hitHandle as a side effect. It is cleared here so that hovering never
		// leaves an edge chosen for a later drag.
		hitHandle = 0;
		if (over != hover) {
			hover = over;
			if (canvas != null) {
				canvas.repaint();
			}
		}
	}

	public void setLimit(int width, int height) {
		this.limitWidth = width;
		this.limitHeight = height;
	}

	public void moveBy(float dx, float dy) {
		bounds.x += dx;
		bounds.y += dy;
		keepInside();
	}

	public void resizeBy(float dx, float dy) {
		// The box keeps at least 2 * HANDLE (12) pixels each way, so its handles stay apart.
		bounds.width = Math.max(2 * HANDLE, bounds.width + dx);
		bounds.height = Math.max(2 * HANDLE, bounds.height + dy);
		keepInside();
	}

	/** Pulls the box back inside the limit (the page size when no limit was set). */
	public void keepInside() {
		int w = limitWidth, h = limitHeight;
		// A limit of 0 or less in either dimension falls back to the canvas size. With no positive
		// size at all, the box is left as it is.
		if ((w <= 0 || h <= 0) && canvas != null) {
			w = canvas.getWidth();
			h = canvas.getHeight();
		}
		if (w <= 0 || h <= 0) {
			return;
		}
		// The size is clamped before the position, so w - width is never negative. For example, w
		// 100 and width 120 give width 100 and x 0.
		bounds.width = Math.min(bounds.width, w);
		bounds.height = Math.min(bounds.height, h);
		bounds.x = Math.max(0, Math.min(bounds.x, w - bounds.width));
		bounds.y = Math.max(0, Math.min(bounds.y, h - bounds.height));
	}

	public void endDrag() {
		hitHandle = 0;
		keepInside();
		syncWindow(true, true);
	}

	/** A release on the marker switches the box off. */
	public void handleMouseReleased(DrawingPanel panel, int x, int y) {
		// The marker is tested directly, so any release near it switches the box off, wherever the
		// drag began.
		if (near(x, bounds.x + bounds.width) && near(y, bounds.y)) {
			enabled = false;
			hover = false;
		}
		hitHandle = 0;
		panel.repaint();
		syncWindow(false, true);
	}

	/**
	 * Brings the linked views up to date: the page canvas when repaintCanvas is
	 * set, the overlay panel when refreshOverlay is set, and the info window.
	 */
	public void syncWindow(boolean repaintCanvas, boolean refreshOverlay) {
		if (repaintCanvas && canvas != null) {
			canvas.repaint();
		}
		if (refreshOverlay && listener != null) {
			listener.refresh();
		}
		if (window != null) {
			window.repaint();
		}
	}

	public void paint(Graphics g) {
		if (!enabled) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.darkGray);
		// Dashed outline: 4 pixels drawn, 4 pixels skipped.
		g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 4f, 4f }, 0f));
		g2.draw(bounds);
		g2.setStroke(new BasicStroke(1f));
		float right = bounds.x + bounds.width, bottom = bounds.y + bounds.height;
		float midX = bounds.x + bounds.width / 2, midY = bounds.y + bounds.height / 2;
		// Handles sit at the four edge midpoints and the lower right corner. The upper right
		// corner carries the marker instead.
		float[][] handles = { { bounds.x, midY }, { right, midY }, { midX, bounds.y }, { midX, bottom }, { right, bottom } };
		for (float[] p : handles) {
			Rectangle2D.Float r = new Rectangle2D.Float(p[0] - HANDLE / 2f, p[1] - HANDLE / 2f, HANDLE, HANDLE);
			g2.setColor(hover ? Color.blue : Color.white);
			g2.fill(r);
			g2.setColor(Color.darkGray);
			g2.draw(r);
		}
		g2.setColor(Color.red);
		// A red cross, HANDLE pixels wide, centred on the upper right corner.
		g2.drawLine((int) right - HANDLE / 2, (int) bounds.y - HANDLE / 2, (int) right + HANDLE / 2, (int) bounds.y + HANDLE / 2);
		g2.drawLine((int) right - HANDLE / 2, (int) bounds.y + HANDLE / 2, (int) right + HANDLE / 2, (int) bounds.y - HANDLE / 2);
	}
}
