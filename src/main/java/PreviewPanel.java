import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Preview of the page background set in a ColorSettingsDialog: the second colour as ground,
 * the grid of the chosen pattern in the first colour, with the line width, grid spacing and
 * line style that the dialog currently shows.
 */
public class PreviewPanel extends JPanel {

	private static final long serialVersionUID = 4610833572093712286L;

	private final ColorSettingsDialog dialog;

	public PreviewPanel(ColorSettingsDialog dialog) {
		this.dialog = dialog;
		setBounds(30, 20, 340, 290);
		setBorder(BorderFactory.createLineBorder(Color.black));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(ColorSettingsDialog.secondButtonOf(dialog).getBackground());
		// The ground fills the whole panel first; the grid is drawn over it.
		g2.fillRect(0, 0, getWidth(), getHeight());

		// same conversion of the spinner values as ApplyChangesListener
		float lineWidth = ((Integer) ColorSettingsDialog.firstSliderOf(dialog).getValue()).intValue() * 0.5F;
		// One spinner step is 0.5 of line width and 50 of spacing: values 3 and 2 give width 1.5
		// and spacing 100.
		int spacing = ((Integer) ColorSettingsDialog.secondSliderOf(dialog).getValue()).intValue() * 50;
		byte lineStyle = ColorSettingsDialog.handlerOf(dialog).getMode();

		g2.setColor(ColorSettingsDialog.firstButtonOf(dialog).getBackground());
		// Cap 0 is CAP_BUTT and join 2 is JOIN_BEVEL; a miter limit of 0 is allowed only because
		// the join is not mitred. A null dash gives a solid line.
		g2.setStroke(new BasicStroke(lineWidth, 0, 2, 0.0f, GridRenderer.getDashPattern(lineStyle), 0f));
		// drawGrid disposes the graphics it is given
		GridRenderer.drawGrid(ColorSettingsDialog.styleOf(dialog), spacing, getWidth(), getHeight(), g2);
	}
}
