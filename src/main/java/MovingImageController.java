import java.awt.event.MouseEvent;

/**
 * Moves the selected drawings of the page with the mouse.
 */
public class MovingImageController extends AbstractController {

	private static MovingImageController instance;

	private int lastX;
	private int lastY;

	public static synchronized MovingImageController getInstance() {
		if (instance == null)
			instance = new MovingImageController();
		return instance;
	}

	private MovingImageController() {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		lastX = e.getX();
		lastY = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (selectedItems == null)
			return;
		for (Drawing drawing : selectedItems) {
			if (drawing.isSelected() && !drawing.isLocked())
				drawing.translate(e.getX() - lastX, e.getY() - lastY);
		}
		lastX = e.getX();
		lastY = e.getY();
		model.renderShapes(false);
		model.repaint();
	}
}
