/*
 * A panel with a fixed preferred size whose resetShape installs a new blue EmptyShape at (150,
 * 150) and repaints; painting and action events add nothing beyond JPanel's own behaviour.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

class ShapePanel extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = -5423998214627937556L;
	public EmptyShape shape;
	public int width;
	public int height;
	
	public ShapePanel(final int width, final int height) {
		this.width = width;
		this.height = height;
		this.setPreferredSize(new Dimension(width, height));
	}
	
	@Override
	public void paintComponent(final Graphics g) {
		super.paintComponent(g);
	}
	
	public void resetShape(final String shapeString, final float size, final float thickness) {
		// Each call drops the previous shape and builds a new one from the same fixed colour, byte
		// and point.
		this.shape = new EmptyShape(Color.blue, (byte)2, new Point2D.Float(150.0f, 150.0f));
		final List<String> arrayList2 = new ArrayList<String>();
		arrayList2.add("");
		this.repaint();
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
	}
}
