/*
 * Resets the main view's scene for the view's current mode and connects the scene's selection box
 * to the view, the overlay and the repaint target. It then stretches the box over the whole view
 * and repaints.
 */
import java.awt.geom.Point2D;

public class ViewUtils {

	public static void refreshView() {
		TileCell.mainView.getScene().reset(TileCell.mainView.getMode());
		SelectionBox selBox = TileCell.mainView.getScene().getSelectionBox();
		selBox.setCanvas(TileCell.mainView);
		selBox.setListener(MainFrame3.getInstance().getOverlay());
		selBox.setWindow(TileCell.mainView.getRepaintTarget());

		Point2D.Float point1 = new Point2D.Float(0.0F, 0.0F);

		int gutterX = TileCell.mainView.getWidth();
		int gutterY = TileCell.mainView.getHeight();
		Point2D.Float point2 = new Point2D.Float(gutterX, gutterY);

		// For an 800 by 600 view, the box spans from (0, 0) to (800, 600).
		TileCell.mainView.getScene().getSelectionBox().setBounds(point1, point2);
		TileCell.mainView.repaint();
	}

	public static SelectionBox getActiveTool() {
		return TileCell.mainView.getScene().getSelectionBox();
	}
}
