import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

/**
 * Shows a fill: the panel is filled with the paint last set.
 */
public class ShapePreview extends JPanel {

	/**
	 * Nothing else fills the panel, so without a paint set only the normal background shows.
	 */
	private static final long serialVersionUID = -6009637013417250968L;

	private Paint fillPaint;

	public void setFillPaint(Paint fillPaint) {
		this.fillPaint = fillPaint;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (fillPaint == null) {
			return;
		}
		// The paint goes on a copy of the graphics so it stays off the shared graphics; the copy
		// is disposed below.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(fillPaint);
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
	}
}
