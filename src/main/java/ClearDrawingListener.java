import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

/** Clears what the mouse did to the shape: it is back in the middle of the screen, 500 x 500. */
class ClearDrawingListener implements ActionListener {

	final ContextMenu3 owner;
	private final ShapeCanvas canvas;

	ClearDrawingListener(ContextMenu3 owner, ShapeCanvas canvas) {
		this.owner = owner;
		this.canvas = canvas;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		canvas.setCenter(new Point2D.Double(ScreenBuffer.width / 2, ScreenBuffer.height / 2));
		canvas.setWidth(500);
		canvas.setHeight(500);
		// The shape is updated before the repaint, so the repaint draws the reset centre and size.
		canvas.updateShape();
		canvas.repaint();
	}
}
