/*
 * Sets the canvas alpha to 0.5 and repaints, so the canvas is drawn at that alpha right away.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HalfZoomAction implements ActionListener {

	private final PaintCanvas canvas;
	final ContextMenu2 owner;

	HalfZoomAction(ContextMenu2 contextMenu2, PaintCanvas canvas) {
		this.owner = contextMenu2;
		this.canvas = canvas;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
			canvas.setAlpha(0.5f);
			canvas.repaint();

	}

}
