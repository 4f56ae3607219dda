import java.awt.geom.Point2D;

public class ViewUtils {

	public static void refreshView() {
		TileCell.drawingPanel.getScene().resetSelection();
		SelectionBox selBox = TileCell.drawingPanel.getScene().getSelectionBox();
		selBox.setCanvas(TileCell.drawingPanel);
		selBox.setListener(MainFrame3.getInstance().getOverlay());
		selBox.setWindow(TileCell.drawingPanel.getRepaintTarget());

		Point2D.Float point1 = new Point2D.Float(0.0F, 0.0F);

		int gutterX = TileCell.drawingPanel.getWidth();
		int gutterY = TileCell.drawingPanel.getHeight();
		Point2D.Float point2 = new Point2D.Float(gutterX, gutterY);

		TileCell.drawingPanel.getScene().getSelectionBox().setBounds(point1, point2);
		TileCell.drawingPanel.repaint();
	}

	public static SelectionBox getActiveTool() {
		return TileCell.drawingPanel.getScene().getSelectionBox();
	}
}
