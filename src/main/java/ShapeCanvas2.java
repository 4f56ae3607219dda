import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * A component showing one arrow that the user moves by its stem and turns by dragging its head
 * (CanvasDragHandler).
 */
public class ShapeCanvas2 extends JComponent {

	private static final long serialVersionUID = 1L;

	private final Arrow shape = new Arrow();

	public ShapeCanvas2() {
		// One handler takes both the button and the motion events, so a drag shares its state with
		// the press that started it.
		CanvasDragHandler handler = new CanvasDragHandler(this);
		addMouseListener(handler);
		addMouseMotionListener(handler);
	}

	public Arrow getShape() {
		return shape;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		((Graphics2D) g).fill(shape.getArrowShape());
	}
}
