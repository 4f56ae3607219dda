/*
 * Switches the owning menu's ShapeCanvas to MODE_RECTANGLE when the item fires, then updates its
 * shape and repaints it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Shows the screen through a diamond (ShapeCanvas.MODE_RECTANGLE). */
class RefreshActionListener4 implements ActionListener {

	final ContextMenu3 owner;
	private final ShapeCanvas canvas;

	RefreshActionListener4(ContextMenu3 owner, ShapeCanvas canvas) {
		this.owner = owner;
		this.canvas = canvas;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		canvas.setMode(ShapeCanvas.MODE_RECTANGLE.intValue());
		// The repaint comes last, after the shape is updated.
		canvas.updateShape();
		canvas.repaint();
	}
}
