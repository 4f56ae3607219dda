/*
 * Sets the given shape canvas's alpha back to 1.0, then repaints it so the restored value is
 * drawn.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomResetListener implements ActionListener {
	
	
	final ContextMenu3 owner;
	private final ShapeCanvas canvas;

	ZoomResetListener(ContextMenu3 owner, ShapeCanvas canvas) {
		this.owner = owner;
		this.canvas = canvas;
	}


	public void actionPerformed(ActionEvent arg0) {
		canvas.setAlpha(1.0f);
		canvas.repaint();
	}
}
