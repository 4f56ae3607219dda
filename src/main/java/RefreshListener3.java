/*
 * Switches the owning menu's ShapeCanvas to MODE_DIAMOND when the item fires, then updates its
 * shape and repaints it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Shows the screen through a pentagon (ShapeCanvas.MODE_DIAMOND). */
class RefreshListener3 implements ActionListener {

	final ContextMenu3 owner;
	private final ShapeCanvas canvas;

	RefreshListener3(ContextMenu3 owner, ShapeCanvas canvas) {
		this.owner = owner;
		this.canvas = canvas;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		canvas.setMode(ShapeCanvas.MODE_DIAMOND.intValue());
		// The repaint comes last, after the shape is updated.
		canvas.updateShape();
		canvas.repaint();
	}
}
