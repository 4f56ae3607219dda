/*
 * Copies the opacity chosen in the dialog onto the overlay canvas, repaints the canvas so the
 * change shows, then disposes the dialog once its value has been read.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAndCloseAction implements ActionListener {

	final OpacityDialog2 dialog;

	private final ScreenOverlayPanel canvas;

	ApplyAndCloseAction(OpacityDialog2 dialog, ScreenOverlayPanel canvas) {
		this.dialog = dialog;
		this.canvas = canvas;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		canvas.setOpacity(OpacityDialog2.getOpacity(dialog));
		canvas.repaint();
		dialog.dispose();
	}

}
