/*
 * Selects drawings with a dragged rectangle: a press fixes one corner, each drag repaints the page
 * at once and outlines the rectangle in blue over it, and the release sets each drawing's
 * selection from whether it is hit within the rectangle.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Marquee selection: the rectangle dragged open on the page selects the drawings it meets.
 */
public class MarqueeTool extends AbstractController {

	private static MarqueeTool instance;

	private final Rectangle area = new Rectangle();
	private int startX;
	private int startY;

	public static synchronized MarqueeTool getInstance() {
		if (instance == null)
			instance = new MarqueeTool();
		return instance;
	}

	private MarqueeTool() {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		startX = e.getX();
		startY = e.getY();
		area.setBounds(startX, startY, 0, 0);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Min and abs keep the size non-negative in any drag direction: from (50,40) to (20,70)
		// gives origin (20,40) and size 30 by 30.
		area.setBounds(Math.min(startX, e.getX()), Math.min(startY, e.getY()),
				Math.abs(e.getX() - startX), Math.abs(e.getY() - startY));
		model.paintImmediately(0, 0, model.getWidth(), model.getHeight());
		Graphics2D g = (Graphics2D) model.getGraphics();
		if (g == null)
			return;
		g.setColor(Color.blue);
		g.draw(area);
		g.dispose();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (selectedItems == null)
			return;
		for (Drawing drawing : selectedItems) {
			drawing.selectIntersecting(area);
			drawing.setSelected(drawing.isHit());
		}
		model.renderShapes(false);
		model.repaint();
		MainFrame3.getInstance().refreshSidePanel();
	}
}
