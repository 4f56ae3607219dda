/*
 * Places a shape when the mouse is released. On release it opens a SeriesDialog, and if that
 * dialog is confirmed it builds a RotatableShape at the release point from the dialog's text,
 * captions and series. A shape that is not empty is wrapped in a Drawing, added to selectedItems
 * and recorded with the undo manager.
 */
import java.awt.event.MouseEvent;

public class BrushTool extends AbstractController {

    private Drawing currentShape;

    private float releaseX;
    private float releaseY;

    /**
     * The constructor overrides both values with 400, so every shape is created 400 by 400.
     */
    private float defaultWidth = 300;
    private float defaultHeight = 300;

    public BrushTool() {
        defaultWidth = 400;
        defaultHeight = 400;
    }

    @Override
    public void mousePressed(final MouseEvent mouseEvent) {
    }

    @Override
    public void mouseDragged(final MouseEvent mouseEvent) {
    }

    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        super.mouseExited(mouseEvent);
    }

    @Override
    public void mouseEntered(final MouseEvent mouseEvent) {
        CursorFactory.applyCursor(model, 13, 1);
    }

    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        // shapeMode is 0 when view.mode is 13 and 1 otherwise, and the same value is passed to
        // both the dialog and the shape.
        int shapeMode = 0;
        if (view.mode != 13) {
            shapeMode = 1;
        }

        SeriesDialog dialog = new SeriesDialog((byte) shapeMode);
        dialog.repaint();
        dialog.setVisible(true);

        // confirmed is read right after setVisible returns, and nothing is built when it is false.
        if (dialog.confirmed) {
            releaseX = mouseEvent.getX();
            releaseY = mouseEvent.getY();

            RotatableShape rotShape = new RotatableShape(dialog.labelText, (byte) shapeMode, releaseX, releaseY, defaultWidth,
                                        defaultHeight, dialog.fillColor, dialog.showChecked, dialog.kind);
            rotShape.setCaption(dialog.caption);
            rotShape.setSubtitle(dialog.subtitle);

            // values, colors and names are indexed in parallel, so each must hold at least count
            // entries.
            for (int i = 0; i < dialog.count; i++) {
                rotShape.addSeries(dialog.values[i], dialog.colors[i], dialog.names[i]);
            }

            rotShape.setMode((byte) 0);

            // An empty shape gets no Drawing, no undo edit and no repaint.
            if (!rotShape.isEmpty()) {
                currentShape = new Drawing(rotShape);
                currentShape.finish();
                selectedItems.add(currentShape);

                if (undoManager != null) {
                    // The edit keeps a clone as its snapshot, and the index is looked up only
                    // after the add.
                    undoManager.addEdit(new ListItemEdit(selectedItems, selectedItems.indexOf(currentShape),
                            (Drawing) currentShape.clone(), 1));
                }

                MainFrame3.getInstance().refreshSidePanel();
                model.repaint();
            }
        }

        // This runs on both paths, so view.mode returns to 2 even after a cancel.
        dialog.dispose();
        view.mode = 2;
    }
}
