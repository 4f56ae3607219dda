/*
 * Paints a sample horizontal line with the settings panel's current colour, stroke width and
 * transparency, so the chosen stroke can be seen before use.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class StrokePreviewPanel extends JPanel {
	private static final long serialVersionUID = 8898082197468756104L;
	final SettingsPanel config;

	StrokePreviewPanel(SettingsPanel st) {
		super();
		this.config = st;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		Color prev = g2.getColor();

		g2.setColor(this.config.accentColor);
		g2.setStroke(new BasicStroke(this.config.value));
		// secondValue acts as a transparency percent: 0 gives full opacity and 100 gives alpha 0,
		// so 25 gives alpha 0.75.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1 - this.config.secondValue / 100.0f));
		g2.drawLine(30, 50, 170, 50);
		// Reset the stroke to default
		g2.setStroke(new BasicStroke(1));
		g2.setColor(prev);
	}

}
