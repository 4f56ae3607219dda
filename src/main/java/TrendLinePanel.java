/*
 * Paints a sample horizontal line using the owner's accentColor, with the owner's value as the
 * stroke width and secondValue as a transparency percent. For example, a secondValue of 25 gives
 * an alpha of 0.75.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class TrendLinePanel extends JPanel {

	private static final long serialVersionUID = 8898082197468756104L;

	final SettingsPanel3 owner;

	TrendLinePanel(SettingsPanel3 psd) {
		super();
		owner = psd;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;
		// The original colour is saved so it can be restored after drawing.
		Color c = g2.getColor();

		g2.setColor(owner.accentColor);
		g2.setStroke(new BasicStroke(owner.value));
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f - owner.secondValue / 100.0f));

		g2.drawLine(30, 50, 170, 50);
		g2.setStroke(new BasicStroke(1.0f));

		g2.setColor(c);
	}

}
