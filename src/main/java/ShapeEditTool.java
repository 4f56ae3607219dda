/*
 * Turns mouse gestures on a drawing panel into selection, shape edits and selection-box pan or
 * resize, with handleMode as the shared state that ties one gesture together. A press hit-tests
 * the selection box first and then the pending drawings, sets handleMode, and snapshots the
 * pending drawings for undo. Each drag event then calls the routine for that mode; the routine
 * builds backBuffer on the first event of the gesture and then repaints only the changed area. A
 * release either selects shapes (a short click, or the rubber-band rectangle), or commits the edit
 * as an undo entry or a drop onto a canvas, and then resets the gesture fields. Press must come
 * before drag and release, because startPoint, rotationCenter, rotationAngle and savedShapes are
 * set only there.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Uses the inherited model, state, pendingItems and selectedItems: pendingItems are the drawings
 * that are hit-tested and changed, and indices into selectedItems key the undo snapshots.
 */
public class ShapeEditTool extends AbstractController {
    /**
     * Set true only by a left-button press and cleared by the common reset in mouseReleased; drag
     * events are ignored while it is false, and mouseEntered keeps the current mode while it is
     * true.
     */
    private boolean dragging = false;

    /**
     * handleMode holds the code returned by a hitTest call; 0 means nothing was hit, and other
     * codes are compared either by these names or by raw numbers in the handlers below.
     */
    private static final byte HANDLE_NONE = 0;
    private static final byte HANDLE_MOVE = 1;
    private static final byte HANDLE_ROTATE = 3;

    /**
     * Holds the last drawing looked at by a hit-test loop, or the drawing picked on release; when
     * no pending drawing is hit, the loop leaves it at pendingItems.get(0).
     */
    private Drawing activeShape;
    /**
     * Written by press, move and enter from hitTest results, and set back to HANDLE_NONE at the
     * end of a release after the cursor has been applied for the old value.
     */
    private byte handleMode = HANDLE_NONE;
    /**
     * Anchor for drag offsets: most drag routines apply currentPoint minus startPoint and then
     * move startPoint to currentPoint, so each event applies only its own step. Example: press at
     * (10,10), drag to (15,12) gives an offset of (5,2); a next drag to (18,12) gives (3,0).
     */
    private Point startPoint = new Point();
    private Point currentPoint = new Point();
    /**
     * Used for the 3-pixel click test on release and handed to every pending drawing by
     * saveOriginals; release replaces all three points with new ones at (0,0).
     */
    private Point pressPoint = new Point(); // press point

    /**
     * Angle in radians, from Math.atan2, of the last pointer position around rotationCenter; a
     * rotate step applies the difference from it and then stores the new angle.
     */
    private float rotationAngle; // rotation origin angle for drag
    /**
     * Replaced on press, either by the center of the active shape or by the center of its first
     * handle.
     */
    private Point2D.Float rotationCenter = new Point2D.Float();

    /**
     * Null at the start of each gesture; the first drag event renders into it and release sets it
     * back to null, so the next gesture picks up the current scene.
     */
    private BufferedImage backBuffer;
    /**
     * Used only by the rubber band: it keeps the previous outline rectangle, so the next frame
     * repaints over it.
     */
    private Rectangle dirtyRegion;
    /**
     * Clones taken on press, keyed by each pending drawing's index in selectedItems; release uses
     * them as the undo state, or writes them back into the scene after a drop onto the canvas.
     */
    private Map<Integer, Drawing> savedShapes; // saved shapes for undo

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // Without a left-button press, startPoint and the other gesture fields were not prepared
        // for this gesture.
        if (!dragging) {
            return;
        }
        currentPoint.x = e.getX();
        currentPoint.y = e.getY();

        // Modes not listed here, such as 5, 20 and 21, do nothing while dragging; modes 10 and 11
        // share one routine.
        if (handleMode == HANDLE_NONE) {
            // drawing the rubber band region selection
            drawRubberBand();
            return;
        }
        if (handleMode == HANDLE_MOVE) {
            // dragging shapes with left mouse button pressed
            moveSelectedShapes();
            return;
        }
        if (handleMode == HANDLE_ROTATE) {
            rotateSelectedShapes();
            return;
        }
        if (handleMode == 2) {
            translateSelectedShapes();
            return;
        }
        if (handleMode == 16) {
            scaleSelectedShapes();
            return;
        }
        if (handleMode == 8) {
            rotateSelectionHandle();
            return;
        }
        if (handleMode == 9) {
            stretchSelectedShapes();
            return;
        }
        if (handleMode == 7) {
            rotateSelectedShapesByAngle();
            return;
        }
        if (handleMode == 11 || handleMode == 10) {
            scaleSelectedShapesByFactor();
            return;
        }
        if (handleMode == 18) {
            panCanvas();
            return;
        }
        if (handleMode == 19) {
            zoomCanvas();
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Recorded for every button, because the click test and saveOriginals read it.
        pressPoint.x = e.getX();
        pressPoint.y = e.getY();

        // Only the left button arms dragging. A right-button release is handled with or without
        // this flag.
        if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
            dragging = true;
        }

        // The selection box is checked before the drawings; if it reports a handle, the drawings
        // are not hit-tested at all.
        SelectionBox sel = getState().getSelectionBox();
        if (sel != null && sel.isReady()) {
            handleMode = sel.hitTest(e.getX(), e.getY());

            // For mode 18 the cursor depends on which box handle was hit: 1 or 2 gives a
            // horizontal resize cursor and 3 or 4 a vertical one; other values leave the cursor as
            // it is.
            if (handleMode == 18) {
                if (sel.getHitHandle() == 1 || sel.getHitHandle() == 2) {
                    model.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                } else if (sel.getHitHandle() == 3 || sel.getHitHandle() == 4) {
                    model.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
                }
            } else if (handleMode == 19 || handleMode == 20 || handleMode == 21) {
                CursorFactory.applyCursor(model, handleMode, 2);
            }

            // The early return also skips the undo snapshot and saveOriginals, so a gesture on a
            // selection-box handle records no savedShapes.
            if (handleMode != HANDLE_NONE) {
                startPoint.x = e.getX(); // remember for translation
                startPoint.y = e.getY();
                return; // Exit if a handle was detected
            }
        }
        // With nothing pending, the mode stays HANDLE_NONE, the loop below does not run and a drag
        // draws the rubber band.
        if (pendingItems.size() == 0) {
            handleMode = HANDLE_NONE;
            CursorFactory.applyCursor(model, handleMode, 2);
        }

        // Tests from the last pending drawing back to the first and stops at the first one that
        // reports a handle.
        for (int i = pendingItems.size() - 1; i >= 0; i--) {
            Drawing dw = pendingItems.get(i);

            handleMode = dw.hitTest(e.getX(), e.getY());

            // store reference to active shape
            activeShape = dw;

            if (handleMode != HANDLE_NONE) {
                break;
            }
        }

        CursorFactory.applyCursor(model, handleMode, 2);

        // Prepares the data that the chosen drag routine will need, based on the hit mode.
        switch (handleMode) {
            // Takes the angle of the press point around the shape's center, so the first drag step
            // rotates only by the change from here. Example: center (0,0) and press at (10,0)
            // gives an angle of 0.
            case HANDLE_ROTATE:
                int x = e.getX();
                int y = e.getY();
                rotationCenter = activeShape.getCenter();
                rotationAngle = (float) Math.atan2(y - rotationCenter.y, x - rotationCenter.x);
                startPoint.x = e.getX();
                startPoint.y = e.getY();
                break;
            // Mode 7 rotates around the center of the first handle of the active shape; that
            // handle must be a RotatableShape or the cast throws. startPoint is not updated in
            // this case.
            case 7:
                int x2 = e.getX();
                int y2 = e.getY();
                RotatableShape rotationHandle = (RotatableShape) activeShape.getHandles().get(0);
                rotationCenter = rotationHandle.getCenter();
                rotationAngle = (float) Math.atan2(y2 - rotationCenter.y, x2 - rotationCenter.x);
                break;
            // Mode 5 opens the shortcut popup at the press point; the release handler returns
            // straight away for this mode.
            case 5:
                ShortcutPopupMenu.getInstance().showAt(getModel(), e.getX(), e.getY());
                break;
            // Every other mode, including HANDLE_NONE, records the anchor for offsets or for the
            // rubber-band corner.
            default:
                startPoint.x = e.getX(); // remember for translation
                startPoint.y = e.getY();
        }

        // Only these editing modes take an undo snapshot; HANDLE_NONE and mode 5 do not.
        switch (handleMode) {
            case HANDLE_ROTATE:
            case 8:
            case 9:
            case 7:
            case HANDLE_MOVE:
            case 2:
            case 16:
            case 11:
            case 10:
            case 18:
            case 19:
                // capture previous state before changes are made
                savedShapes = new HashMap<Integer, Drawing>();
                for (Object pendingObj : pendingItems) {
                    Drawing pending = (Drawing) pendingObj;
                    Integer realIndex = selectedItems.indexOf(pending);
                    savedShapes.put(realIndex, (Drawing) pending.clone());
                }
                break;
            default:
                break;
        }
        // Runs for every press that gets this far, including HANDLE_NONE, and gives each pending
        // drawing the press point as its edit start.
        saveOriginals();
    }

    @Override
    public void mouseReleased(MouseEvent e) {

        // Also serves as the final corner of the rubber-band rectangle.
        currentPoint.x = e.getX();
        currentPoint.y = e.getY();

        // Everything below but the right-button branch requires a left-button press earlier in
        // this gesture.
        if (dragging || e.getButton() == MouseEvent.BUTTON3) {
            // Left-button release: finishes the gesture according to the mode set on press.
            if (e.getButton() == MouseEvent.BUTTON1) {
                // These early returns skip the common reset at the end of the method, so dragging,
                // backBuffer and handleMode keep their values.
                if (handleMode == 5) {
                    return;
                }
                // Mode 21 hands the release to the selection box; mode 20 only ends its drag.
                if (handleMode == 21) {
                    SelectionBox selectionBox = state.getSelectionBox();
                    selectionBox.handleMouseReleased(this.model, e.getX(), e.getY());
                    return;
                }
                if (handleMode == 20) {
                    SelectionBox selectionBox2 = state.getSelectionBox();
                    selectionBox2.endDrag();
                    return;
                }

                // After a pan (18) or resize (19) of the selection box, the box is synced and kept
                // inside its limits; the method then goes on to the click test below.
                if (handleMode == 19 || handleMode == 18) {
                    SelectionBox selectionBox = this.state.getSelectionBox();
                    selectionBox.syncWindow(false, false);
                    selectionBox.keepInside();
                }

                // a press and release within 3 pixels counts as a click
                if (Math.abs(pressPoint.x - e.getX()) <= 3 && Math.abs(pressPoint.y - e.getY()) <= 3) {
                    SelectionBox s = getState().getSelectionBox();
                    if (s != null) {
                        s.updateHover(e.getX(), e.getY());
                    }

                    // The pending list is rebuilt from selectedItems: scanning from the last item
                    // back, the first drawing that reports a hit after testPoint becomes the only
                    // one added.
                    clearPending();
                    for (int i = selectedItems.size() - 1; i >= 0; i--) {
                        Drawing dw = selectedItems.get(i);
                        dw.testPoint(e.getX(), e.getY());

                        if (dw.isHit()) {
                            activeShape = dw; // store reference to selected shape
                            model.addShape(dw);
                            break;
                        }
                    }
                    MainFrame3.getInstance().refreshSidePanel();
                } else if (handleMode == HANDLE_NONE) {
                    // selection rectangle bounds
                    int x1 = Math.min(startPoint.x, currentPoint.x);
                    int y1 = Math.min(startPoint.y, currentPoint.y);
                    int x2 = Math.abs(startPoint.x - currentPoint.x);
                    int y2 = Math.abs(startPoint.y - currentPoint.y);
                    Rectangle region = new Rectangle(x1, y1, x2, y2);
                    // Set to -4 once the pass below picks a single drawing; the second pass is
                    // then skipped.
                    int to_dest = 0;
                    clearPending();

                    // a single shape picked with the start point wins
                    for (int i = selectedItems.size() - 1; i >= 0; i--) {
                        Drawing dw = selectedItems.get(i);
                        dw.selectInRect(region, startPoint);

                        if (dw.isHit()) {
                            activeShape = dw; // store reference to selected shape
                            model.addShape(dw);
                            to_dest = -4;
                            break;
                        }
                    }

                    // otherwise every shape matched by the region is selected
                    if (to_dest != -4) {
                        for (int i = selectedItems.size() - 1; i >= 0; i--) {
                            Drawing dw = selectedItems.get(i);
                            dw.selectIntersecting(region);

                            if (dw.isHit()) {
                                activeShape = dw;
                                model.addShape(dw);
                            }
                        }
                    }

                    // Reset so the next rubber band starts its dirty area from its own first
                    // rectangle.
                    dirtyRegion = null;
                    MainFrame3.getInstance().refreshSidePanel();
                } else if (((handleMode == HANDLE_ROTATE)
                        || (handleMode == 8)
                        || (handleMode == 9)
                        || (handleMode == 7)
                        || (handleMode == HANDLE_MOVE)
                        || (handleMode == 2)
                        || (handleMode == 16)
                        || (handleMode == 10))
                        && model.getMode() == 0) {

                    // Always true on entry, since every listed mode is nonzero; only a drop onto
                    // the canvas below sets it to false.
                    boolean isModified = (handleMode != HANDLE_NONE);

                    // A move that ends over the canvas area of the tab at index 3 is treated as a
                    // drop instead of an edit.
                    if (handleMode == HANDLE_MOVE) {
                        DocumentContext backgroundFrame = MainFrame3.getInstance().getContentPanel()
                                .getTabs();
                        JTabbedPane tabbedPane = backgroundFrame.getTabbedPane();
                        CanvasArea canvasArea = backgroundFrame
                                .getQuaternaryPanel()
                                .getDetailPanel();

                        int selectedTabIndex = tabbedPane.getSelectedIndex();

                        if (selectedTabIndex == 3) {

                            // Converts the canvas origin into the model's coordinates so it can be
                            // compared with the event position; the comparisons are strict, so the
                            // border pixels count as outside.
                            Point activeCanvasLocation = SwingUtilities.convertPoint(canvasArea, 0, 0, this.model);
                            // Check if mouse is inside the canvas area
                            if (e.getX() > activeCanvasLocation.getX()
                                    && e.getX() < activeCanvasLocation.getX() + canvasArea.getWidth()
                                    && e.getY() > activeCanvasLocation.getY()
                                    && e.getY() < activeCanvasLocation.getY() + canvasArea.getHeight()) {
                                // A drop records no undo entry.
                                isModified = false;
                                if (canvasArea.getSource() != null) {
                                    if (!canvasArea.isEmpty()) {
                                        // When the canvas has a source and is not empty, the first
                                        // model shape is hidden, stored in a Config under a unique
                                        // name built from that source, and a BackgroundWorker is
                                        // started for the canvas.
                                        Config config = new Config();
                                        Drawing canvasDrawing = this.model.getShapes().get(0);
                                        canvasDrawing.setVisible(false);
                                        config.set(ShapeUtils.uniqueFileName(canvasArea.getSource()), canvasDrawing);

                                        new BackgroundWorker(canvasArea).start();
                                    }
                                }

                                // put back the shapes saved on press
                                for (Integer i : savedShapes.keySet()) {
                                    Drawing savedShape = savedShapes.get(i);
                                    this.model.getScene().getDrawings().set(i, savedShape);
                                }

                                // The main view is cleared and then refilled with only those
                                // drawings of its own scene that report a hit.
                                TileCell.mainView.clear();

                                // add the hit shapes to the main view
                                Iterator<?> drawingActive = TileCell.mainView.getScene()
                                        .getDrawings().iterator();
                                while (drawingActive.hasNext()) {
                                    Drawing visibleShape = (Drawing) drawingActive.next();
                                    if (visibleShape.isHit()) {
                                        TileCell.mainView.addShape(visibleShape);
                                    }
                                }
                            }
                        }
                    }

                    // Write previous shapes to undo queue
                    if (isModified) {
                        model.getScene().getUndoManager().addEdit(
                                new ListChangeEdit(model.getScene()
                                        .getDrawings(), savedShapes, 2));
                    }

                    MainFrame3.getInstance().refreshSidePanel();

                    // Any pending drawing left locked by the edit is unlocked.
                    for (Object pendingObj : pendingItems) {
                        Drawing pending = (Drawing) pendingObj;
                        if (pending.isLocked()) {
                            pending.unlock();
                        }
                    }
                }

                // New points at (0,0), so no offset carries over into the next gesture.
                pressPoint = new Point();
                currentPoint = new Point();
                startPoint = new Point();
            }

            // The right-button branch runs even when no left press armed dragging, but only when
            // the model mode is 0.
            if (e.getButton() == MouseEvent.BUTTON3 && model.getMode() == 0) {
                // A release on a selection-box mode goes to the box; any other release opens the
                // popup for the shape stored by the last hit test.
                if (handleMode == 19 || handleMode == 18 || handleMode == 20 || handleMode == 21) {
                    SelectionBox selectionBox3 = this.state.getSelectionBox();
                    selectionBox3.handleMouseReleased(this.model, e.getX(), e.getY());
                } else {
                    EditActions editAction = EditActions.getInstance();

                    editAction.setTarget(getModel());
                    editAction.setMouseEvent(e);
                    // set reference to most recently hit active shape
                    editAction.setSelected(activeShape);

                    ShortcutPopupMenu menuBar = ShortcutPopupMenu.getInstance();
                    menuBar.showAt(getModel(), e.getX(), e.getY());
                }
            }
        }

        // Common reset for every release that does not return early: the cursor is applied for the
        // old mode before handleMode is cleared, and a full repaint replaces the partial drawing
        // done during the drag.
        dragging = false;
        backBuffer = null;
        CursorFactory.applyCursor(model, handleMode, 2);
        handleMode = HANDLE_NONE;

        model.repaint();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Keeps the mode of a gesture that is still in progress when the pointer comes back into
        // the panel.
        if (dragging) {
            return;
        }
        // Unlike press and move, the selection box is not tested here, only the pending drawings.
        handleMode = HANDLE_NONE;

        for (int i = pendingItems.size() - 1; i >= 0; i--) {
            Drawing dw = pendingItems.get(i);
            handleMode = dw.hitTest(e.getX(), e.getY());

            // store reference to active shape
            activeShape = dw;

            if (handleMode != HANDLE_NONE) {
                break;
            }
        }

        CursorFactory.applyCursor(model, handleMode, 2);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Same order as in mousePressed: a selection-box handle under the pointer wins, and its
        // cursor is set.
        SelectionBox sel = getState().getSelectionBox();

        if (sel != null && sel.isReady()) {
            handleMode = sel.hitTest(e.getX(), e.getY());
            if (handleMode == 18) {
                if (sel.getHitHandle() == 1 || sel.getHitHandle() == 2) {
                    model.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                } else if (sel.getHitHandle() == 3 || sel.getHitHandle() == 4) {
                    model.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
                }
            } else if (handleMode == 19
                    || handleMode == 20
                    || handleMode == 21) {
                CursorFactory.applyCursor(model, handleMode, 2);
            }
            if (handleMode != HANDLE_NONE) {
                return;
            }
        }
        // With nothing pending there is nothing to hover over, so the default cursor is set and
        // the loop is skipped.
        if (pendingItems.size() == 0) {
            handleMode = HANDLE_NONE;
            CursorFactory.applyCursor(model, handleMode, 2);
            return;
        }

        // Hover hit test from the last pending drawing back to the first; activeShape is also
        // updated on hover, so a later right-click release uses it.
        for (int i = pendingItems.size() - 1; i >= 0; i--) {
            Drawing dw = pendingItems.get(i);
            handleMode = dw.hitTest(e.getX(), e.getY());
            activeShape = dw;

            // if pointer is over a graphical element
            if (handleMode != HANDLE_NONE) {
                break;
            }
        }

        CursorFactory.applyCursor(model, handleMode, 2);
    }

    /**
     * Remembers the press point in every pending drawing as the start of its edit.
     */
    private void saveOriginals() {
        // Each pending drawing gets the same press point.
        for (Object pendingObj : pendingItems) {
            ((Drawing) pendingObj).startAt(pressPoint.x, pressPoint.y);
        }
    }

    /**
     * Unions the bounds of all pending selection objects.
     */
    private Rectangle getSelectionBounds() {
        // Collects each pending drawing's current bounds; the edit routines take this union before
        // and after a change to find the area to repaint.
        List<Rectangle> bounds = new ArrayList<Rectangle>();

        for (Object drawingObj : pendingItems) {
            Drawing drawing = (Drawing) drawingObj;
            bounds.add(drawing.getBounds());
        }

        return GeometryUtil.union(bounds);
    }

    /**
     * Draws the dashed rubber band rectangle over the screen buffer image.
     */
    private void drawRubberBand() {
        // First frame only: clears the pending selection, renders the shapes and sizes backBuffer
        // to the panel; one full frame of the screen image plus the selection box is then pushed
        // to the panel.
        if (backBuffer == null) {
            clearPending();

            model.repaint();
            model.renderShapes(true);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            this.state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }

        // Each frame starts from the full screen image, which wipes the previous outline from the
        // buffer before the new one is drawn.
        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);

        Stroke stroke = new BasicStroke(2.5f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_ROUND,
                3.5f, new float[] { 3f, 3f }, 0f);

        g2d.setStroke(stroke);
        g2d.setColor(Color.gray);

        // min and abs normalize the corners, so dragging up or to the left still gives a positive
        // width and height.
        int x = Math.min(startPoint.x, currentPoint.x);
        int y = Math.min(startPoint.y, currentPoint.y);
        int width = Math.abs(startPoint.x - currentPoint.x);
        int height = Math.abs(startPoint.y - currentPoint.y);

        Rectangle rubberRect = new Rectangle(x, y, width, height);
        g2d.draw(rubberRect);
        g2d.dispose();
        // On the first frame the dirty area is just this rectangle; on later frames it joins the
        // previous outline with the new one, so the old dashes get painted over.
        if (dirtyRegion == null) {
            dirtyRegion = new Rectangle(rubberRect.x, rubberRect.y,
                    rubberRect.width,
                    rubberRect.height);
        }
        dirtyRegion = ShapeUtils.unionRect(dirtyRegion, rubberRect);

        SelectionBox sb = this.state.getSelectionBox();
        // The box bounds are rounded and grown by one pixel on each side. Example: bounds (10.4,
        // 20.6, 30, 40) give (9, 20, 32, 42).
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            dirtyRegion = ShapeUtils.unionRect(r, dirtyRegion);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        // Crop the back buffer to the dirty region and paint only that part
        Point location = new Point();
        // Copies only the dirty part of the buffer; location receives its top-left corner, and a
        // null result means nothing is drawn this frame.
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, dirtyRegion, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            state.getSelectionBox().paint(model.getGraphics());
            graphics2d.dispose();
        }

        // Stores this frame's rectangle as the previous outline for the next call.
        dirtyRegion = rubberRect;
    }

    /**
     * Moves the pending shapes by the mouse offset.
     */
    private void moveSelectedShapes() {
        // First drag event of the gesture: renders the shapes with false instead of the rubber
        // band's true, and builds the buffer the same way.
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }
        // Bounds before the move; together with the bounds after it, this gives the area that must
        // be repainted.
        Rectangle oldRect = getSelectionBounds();

        List<Integer> updated = new ArrayList<Integer>(pendingItems.size());

        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;

            // Moves by the step since the last event, not since the press, because startPoint is
            // advanced at the end of this method.
            pending.translate(currentPoint.x - startPoint.x,
                    currentPoint.y - startPoint.y);
            int idx = selectedItems.indexOf(pending);
            updated.add(idx);
        }

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        // Each frame the buffer is reset to the screen image and the moved drawings are drawn on
        // top.
        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        // When the selection box is enabled, its grown bounds join the repaint area and the box is
        // painted into the buffer, so it stays visible over the moved shapes.
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }

        // Advances the anchor, so the next event applies only its own step.
        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }

    /**
     * Rotates the pending shapes around the rotation center by the angle
     * the mouse moved since the last call.
     */
    private void rotateSelectedShapes() {
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }

        Rectangle oldRect = getSelectionBounds();

        // rotate angle
        float angle = (float) Math.atan2(currentPoint.y - rotationCenter.y,
                currentPoint.x - rotationCenter.x);

        float delta = angle - rotationAngle;

        List<Integer> updated = new ArrayList<Integer>(pendingItems.size());

        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;

            // Every pending drawing is turned by the same step. Example: center (0,0), last angle
            // 0, pointer at (0,10) gives an angle of π/2 and a step of π/2.
            pending.rotate(delta);
            int idx = selectedItems.indexOf(pending);
            updated.add(idx);
        }

        // Stores the angle for the next step; this routine does not use or advance startPoint.
        rotationAngle = angle;

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }
    }

    /**
     * Applies the mouse offset to every pending shape.
     */
    private void translateSelectedShapes() {
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }

        Rectangle oldRect = getSelectionBounds();

        // Offsets since the last event, passed to each pending drawing's scale method; startPoint
        // is advanced before the new bounds are taken.
        int xOffset = currentPoint.x - startPoint.x;
        int yOffset = currentPoint.y - startPoint.y;

        List<Integer> updated = new ArrayList<Integer>(pendingItems.size());

        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;

            pending.scale(xOffset, yOffset);
            int idx = selectedItems.indexOf(pending);
            updated.add(idx);
        }

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }

        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }
    }

    /**
     * Moves the grid handle of the active shape by the mouse offset.
     */
    private void scaleSelectedShapes() {
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }

        Rectangle oldRect = getSelectionBounds();

        // the first handle of the active shape is its grid
        GridShape gridShape = (GridShape) activeShape.getHandles().get(0);
        gridShape.translate(currentPoint.x - startPoint.x, currentPoint.y - startPoint.y);
        activeShape.commit();

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }

    /**
     * Moves the rotation handle of the active shape by the mouse offset.
     */
    private void rotateSelectionHandle() {

        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }

        Rectangle oldRect = getSelectionBounds();

        // Mode 8 moves the first handle of the active shape, which must be a RotatableShape, by
        // the step since the last event.
        RotatableShape rotationHandle = (RotatableShape) activeShape.getHandles().get(0);
        rotationHandle.moveBy(currentPoint.x - startPoint.x, currentPoint.y - startPoint.y);

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        // Here the selection box is not added to the cropped area; it is painted straight onto the
        // panel after the crop, and only when the crop is not null.
        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            state.getSelectionBox().paint(model.getGraphics());
            graphics2d.dispose();
        }

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }

    /**
     * Moves the rotation handle of the active shape by the mouse offset and
     * repaints the selection box into the back buffer.
     */
    private void stretchSelectedShapes() {
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }
        Rectangle oldRect = getSelectionBounds();

        // Mode 9 moves the handle in the same way as mode 8, but adds the selection box to the
        // repaint area and paints it into the buffer.
        RotatableShape rotationHandle = (RotatableShape) activeShape.getHandles().get(0);
        rotationHandle.moveBy(currentPoint.x - startPoint.x, currentPoint.y - startPoint.y);

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }

    /**
     * Rotates the rotation handle of the active shape by the angle the mouse
     * moved around the rotation center.
     */
    private void rotateSelectedShapesByAngle() {
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }
        // rotate angle
        float angle = (float) Math.atan2(currentPoint.y - rotationCenter.y,
                currentPoint.x - rotationCenter.x);
        float delta = angle - rotationAngle;

        Rectangle oldRect = getSelectionBounds();

        RotatableShape rotationHandle = (RotatableShape) activeShape.getHandles().get(0);
        // Turns the handle by the step around the stored center; storing the new angle keeps the
        // next step incremental.
        rotationHandle.rotateAbout(delta, rotationCenter);
        rotationAngle = angle;

        Rectangle rotateRect = getSelectionBounds();

        Rectangle localDirty = ShapeUtils.unionRect(oldRect, rotateRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;

    }

    /**
     * Passes the mouse offset to the grid handle of the active shape.
     */
    private void scaleSelectedShapesByFactor() {
        if (backBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            BufferedImage drawPanelBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            drawPanelBuffer.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
            state.getSelectionBox().paint(drawPanelBuffer.getGraphics());
            model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);
        }

        Rectangle oldRect = getSelectionBounds();

        // Offsets since the last event, as floats, for modes 10 and 11; the active shape's first
        // handle must be a GridShape.
        float xOffset = (currentPoint.x - startPoint.x);
        float yOffset = (currentPoint.y - startPoint.y);

        GridShape gridShape = (GridShape) activeShape.getHandles().get(0);
        gridShape.alignCells(xOffset, yOffset);
        // The shape is updated after its grid handle changes, so the bounds taken next reflect the
        // change.
        activeShape.update();

        // get bounding box of selected
        Rectangle moveRect = getSelectionBounds();

        // update dirty region
        Rectangle localDirty = ShapeUtils.unionRect(oldRect, moveRect);

        Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
        g2d.drawImage(ScreenBuffer.image, 0, 0, null);
        for (Object pendingObj : pendingItems) {
            Drawing pending = (Drawing) pendingObj;
            pending.draw(g2d, true);
        }
        g2d.dispose();

        SelectionBox sb = this.state.getSelectionBox();
        if (sb.isEnabled()) {
            sb = state.getSelectionBox();
            Rectangle2D.Float bounds = sb.getBounds();
            Rectangle r = new Rectangle();

            r.x = Math.round(bounds.x) - 1;
            r.y = Math.round(bounds.y) - 1;
            r.width = Math.round(bounds.width) + 2;
            r.height = Math.round(bounds.height) + 2;

            localDirty = ShapeUtils.unionRect(r, localDirty);
            state.getSelectionBox().paint(backBuffer.getGraphics());
        }

        Point location = new Point();
        BufferedImage croppedBackground = ShapeUtils.cropImage(backBuffer, localDirty, location, model.getWidth(),
                model.getHeight());

        if (croppedBackground != null) {
            Graphics2D graphics2d = (Graphics2D) model.getGraphics();
            graphics2d.drawImage(croppedBackground, location.x, location.y, null);
            graphics2d.dispose();
        }

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }

    private void panCanvas() {

        SelectionBox selectionBox = state.getSelectionBox();
        // Kept only to test whether this is the first event of the gesture.
        BufferedImage drawPanelBuffer = backBuffer;

        if (drawPanelBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(), model.getHeight(),
                    BufferedImage.TYPE_INT_ARGB);

            Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
            g2d.drawImage(ScreenBuffer.image, 0, 0, null);

            // Mode 18 draws every selected drawing into the buffer once, and the box is limited to
            // the panel size before it moves.
            for (int i = 0; i < selectedItems.size(); i++) {
                Drawing drawing = selectedItems.get(i);
                drawing.draw(g2d, true);
            }
            selectionBox.setLimit(model.getWidth(), model.getHeight());
            g2d.dispose();
        }

        // Moves the selection box by the step since the last event; the shapes themselves do not
        // change.
        selectionBox.moveBy(currentPoint.x - startPoint.x,
                currentPoint.y - startPoint.y);

        // Each frame copies the buffer into a fresh image, paints the box onto the copy and draws
        // the whole image, so the box is never painted into backBuffer itself.
        drawPanelBuffer = new BufferedImage(backBuffer.getWidth(), backBuffer.getHeight(),
                BufferedImage.TYPE_INT_ARGB);

        Graphics2D gc = (Graphics2D) drawPanelBuffer.getGraphics();
        gc.drawImage(backBuffer, 0, 0, null);
        gc.dispose();

        selectionBox.paint(drawPanelBuffer.getGraphics());

        model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);

        // Advances the anchor so the next step is incremental.
        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }

    private void zoomCanvas() {

        SelectionBox selectionBox = state.getSelectionBox();

        BufferedImage drawPanelBuffer = backBuffer;

        // Mode 19 prepares the buffer and the box limit just as the pan does on its first event.
        if (drawPanelBuffer == null) {
            model.renderShapes(false);

            backBuffer = new BufferedImage(model.getWidth(),
                    model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
            g2d.drawImage(ScreenBuffer.image, 0, 0, null);

            for (int i = 0; i < selectedItems.size(); i++) {
                Drawing drawing = selectedItems.get(i);
                drawing.draw(g2d, true);
            }
            selectionBox.setLimit(model.getWidth(), model.getHeight());
            g2d.dispose();
        }

        // Resizes the selection box by the step since the last event, then repaints the whole
        // panel from a fresh copy of the buffer with the box on top.
        selectionBox.resizeBy(currentPoint.x - startPoint.x,
                currentPoint.y - startPoint.y);

        drawPanelBuffer = new BufferedImage(backBuffer.getWidth(), backBuffer.getHeight(),
                BufferedImage.TYPE_INT_ARGB);

        Graphics2D gc = (Graphics2D) drawPanelBuffer.getGraphics();
        gc.drawImage(backBuffer, 0, 0, null);
        gc.dispose();

        selectionBox.paint(drawPanelBuffer.getGraphics());

        model.getGraphics().drawImage(drawPanelBuffer, 0, 0, null);

        startPoint.x = currentPoint.x;
        startPoint.y = currentPoint.y;
    }
}
