/*
 * Sets the given paint canvas's alpha to 0.2, then repaints it so the lowered value is drawn.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomOutListener implements ActionListener {
	
	
	final ContextMenu2 owner;
	private final PaintCanvas canvas;

	ZoomOutListener(ContextMenu2 owner, PaintCanvas canvas) {
		this.owner = owner;
		this.canvas = canvas;
	}


	public void actionPerformed(ActionEvent arg0) {
		canvas.setAlpha(0.2f);
		canvas.repaint();
	}
}
