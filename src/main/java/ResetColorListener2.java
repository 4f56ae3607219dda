/*
 * Action listener that sets the given PaintCanvas to paint in black and repaints it so the change
 * shows at once.
 */
import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetColorListener2 implements ActionListener {
	final ContextMenu2 outer;
	private final PaintCanvas canvas;

	ResetColorListener2(ContextMenu2 contextMenu2, PaintCanvas paintCanvas) {
		outer = contextMenu2;
		canvas = paintCanvas;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		canvas.setPaint((Paint) Color.black);
		canvas.repaint();
	}
}
