/*
 * Wraps a captured image in a BoxView at 50,50, finishes it as a Drawing, and adds it to the main
 * view's scene with an undo edit unless Flags.readOnly is set. When Preferences autoSave is on,
 * the one-argument constructor first inserts a page at the selected tile's number. The
 * two-argument constructor adds nothing when addToList is false.
 */
import java.awt.image.BufferedImage;

public class CapturedImageWindow {
    private Drawing shape;

    public CapturedImageWindow(BufferedImage capturedImg) {
        shape = new Drawing(new BoxView(capturedImg, 50, 50));
        shape.finish();

        boolean capturedFlag = Preferences.instance.autoSave;
        if (!Flags.readOnly) {
            if (capturedFlag) {
                MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel()
                        .insertPage(TileCell.selectedTile.getNumber());
                MainFrame3.getInstance().getOverlay().refresh();
            }
            TileCell.mainView.getScene().getDrawings().add(shape);
            TileCell.mainView.repaint();
            MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel().repaint();
            // The Drawing is added before indexOf runs, so the edit records its real position, and
            // the edit holds a clone of it.
            TileCell.mainView.getScene().getUndoManager().addEdit(new ListItemEdit(TileCell.mainView.getScene().getDrawings(),
                                  TileCell.mainView.getScene().getDrawings().indexOf(shape), (Drawing) shape.clone(), 1));
        }

        MainFrame3.getInstance().refreshSidePanel();
    }

    public CapturedImageWindow(BufferedImage capturedImg, boolean addToList) {
        if (!Flags.readOnly) {
            // Returning here also skips the side-panel refresh and leaves shape null.
            if (!addToList) {
                return;
            }
            shape = new Drawing(new BoxView(capturedImg, 50, 50));
            shape.finish();
            TileCell.mainView.getScene().getDrawings().add(shape);
            TileCell.mainView.repaint();
            TileCell.mainView.getScene().getUndoManager().addEdit(new ListItemEdit(TileCell.mainView.getScene().getDrawings(),
                                  TileCell.mainView.getScene().getDrawings().indexOf(shape), (Drawing) shape.clone(), 1));
        }

        // In read-only mode no shape is created, but the side panel is still refreshed.
        MainFrame3.getInstance().refreshSidePanel();
    }
}
