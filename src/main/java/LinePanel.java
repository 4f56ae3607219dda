/*
 * Paints one anti-aliased horizontal line, 2 px wide, from x 5 to x 115 at y 10 on a white
 * background. The dash pattern comes from GridRenderer for the stored style, so changing the style
 * changes the look on the next repaint.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

public class LinePanel extends JPanel {
	private static final long serialVersionUID = 1220967433163706442L;
	
	private byte style;

	public LinePanel(byte style) {
		this.style = style;
		this.setBackground(Color.white);
	}
	
	public byte getStyle() {
		return style;
	}

	public void setStyle(byte style) {
		this.style = style;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Butt caps (0) and bevel joins (2); the dash phase 0 starts the pattern at x 5.
		g2.setStroke(new BasicStroke(2f, 0, 2, 0.0f, GridRenderer.getDashPattern(style), 0f));
		g2.draw(new Line2D.Double(5d, 10d, 115d, 10d));
		
		g2.dispose();
	}
	
}
