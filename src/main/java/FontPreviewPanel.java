import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Preview of the font chosen in a {@link FontOptionsPanel}: its name written
 * in the font, size and colour of the panel.
 */
class FontPreviewPanel extends JPanel {
	private static final long serialVersionUID = -2853185328337302962L;
	final FontOptionsPanel owner;

	FontPreviewPanel(FontOptionsPanel owner) {
		this.owner = owner;
		setBackground(Color.white);
		setBorder(BorderFactory.createLineBorder(Color.gray));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		String name = FontOptionsPanel.getFontNameOf(owner);
		// An unknown name gives a fallback font, but the name is still written.
		g.setFont(new Font(name, Font.PLAIN, FontOptionsPanel.getFontSizeOf(owner)));
		g.setColor(FontOptionsPanel.getColorOf(owner));
		FontMetrics metrics = g.getFontMetrics();
		// Centres the baseline: height 60, ascent 14, descent 4 give y = 35.
		int y = (getHeight() + metrics.getAscent() - metrics.getDescent()) / 2;
		// A name wider than the panel starts at x 5, never left of the panel.
		g.drawString(name, Math.max(5, (getWidth() - metrics.stringWidth(name)) / 2), y);
	}
}
