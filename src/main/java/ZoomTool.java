/*
 * Draws the loupe straight onto the page component's graphics rather than through a repaint. Each
 * drag first repaints the whole page immediately, then draws the loupe at the new point. Releasing
 * the mouse schedules a normal repaint that clears the loupe.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

/**
 * Zoom: while the mouse is held, a loupe shows the page around the pointer twice as large.
 */
public class ZoomTool extends AbstractController {

	private static final int SIZE = 160;

	@Override
	public void mousePressed(MouseEvent e) {
		showLoupe(e.getX(), e.getY());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Without this immediate repaint, the loupe from the previous drag position would stay on
		// the page.
		model.paintImmediately(0, 0, model.getWidth(), model.getHeight());
		showLoupe(e.getX(), e.getY());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		model.repaint();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		CursorFactory.applyCursor(model, 17, view.toolMode);
	}

	private void showLoupe(int x, int y) {
		Graphics2D g = (Graphics2D) model.getGraphics();
		// There are no graphics while the component is not displayable, so no loupe is drawn.
		if (g == null)
			return;
		// A source square 2 * 40 = 80 pixels wide around the pointer is stretched into the
		// 160-pixel destination, which gives the twofold zoom.
		int half = SIZE / 4;
		g.drawImage(ScreenBuffer.image, x - SIZE / 2, y - SIZE / 2, x + SIZE / 2, y + SIZE / 2,
				x - half, y - half, x + half, y + half, null);
		g.setColor(Color.gray);
		g.drawRect(x - SIZE / 2, y - SIZE / 2, SIZE, SIZE);
		g.dispose();
	}
}
