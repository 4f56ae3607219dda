import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * The thumbnail of a page in the page list: it paints the page model scaled
 * from the size of the page canvas to its own size, and marks the page shown
 * on the canvas with a badge.
 */
public class ComponentPreview extends JPanel {

	private static final long serialVersionUID = 1L;

	private final DrawingPanel mainView;
	private final DrawableItem model;
	private boolean badgeVisible;

	public ComponentPreview(DrawingPanel mainView, DrawableItem model) {
		this.mainView = mainView;
		this.model = model;
		// A second preview of the same model replaces this one in model.preview.
		model.preview = this;
		this.setBackground(Color.white);
	}

	public void setBadgeVisible(boolean visible) {
		this.badgeVisible = visible;
	}

	/** The badge of the selected page opens the page menu (PopupMouseAdapter2). */
	public boolean isMenuEnabled() {
		return badgeVisible;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int pageWidth = mainView.getWidth();
		int pageHeight = mainView.getHeight();
		// Before the canvas is laid out, its size is 0, which would give an infinite scale.
		if (pageWidth > 0 && pageHeight > 0) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// The axes scale separately. Example: an 800 x 600 canvas in a 160 x 120 thumbnail
			// gives 0.2 each.
			g2.scale(getWidth() / (double) pageWidth, getHeight() / (double) pageHeight);
			model.paintBackground(g2);
			if (model.getDrawings() != null) {
				for (Drawing dr : model.getDrawings()) {
					dr.draw(g2, false);
				}
			}
			model.paintForeground(g2);
			g2.dispose();
		}
		// The badge is drawn on g, not the scaled copy, so it stays 8 pixels wide, 4 pixels from
		// the top and right edge.
		if (badgeVisible) {
			g.setColor(Color.blue);
			g.fillOval(getWidth() - 12, 4, 8, 8);
		}
	}
}
