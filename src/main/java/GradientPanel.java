/*
 * Draws the gradient held by a GradientEditorDialog as a horizontal strip across a fixed 400 by 60
 * bordered panel. The constructor and updateGradient both build a LinearGradientPaint running from
 * x 0 to x 400 from the dialog's current fractions and colors, and updateGradient then asks for a
 * repaint. paintComponent fills the whole rectangle with that paint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GradientPanel extends JPanel {

	private static final long serialVersionUID = -6518080960593513031L;

	private LinearGradientPaint gradient;

	public GradientPanel(GradientEditorDialog dialog) {

		setBounds(30, 30, 400, 60);
		setVisible(true);
		setBorder(BorderFactory.createLineBorder(Color.black));

		gradient = new LinearGradientPaint(new Point2D.Float(0, 0),
				new Point2D.Float(400, 0), dialog.getGradient().getFractions(), dialog
						.getGradient().getColors());
	}

	public void updateGradient(GradientEditorDialog dialog) {

		gradient = new LinearGradientPaint(new Point2D.Float(0, 0),
				new Point2D.Float(400, 0), dialog.getGradient().getFractions(), dialog
						.getGradient().getColors());
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Painting goes to a copy of the Graphics, which is disposed after the fill, so the paint
		// set here does not carry over to other painting.
		Graphics2D g2d = (Graphics2D) g.create();

		g2d.setPaint(gradient);
		g2d.fill(new Rectangle2D.Double(0, 0, 400, 60));
		g2d.dispose();
	}
}
