/*
 * Carries out the drawing editor's edit commands. actionPerformed turns a numeric action command
 * into a call on one of the methods below, then repaints the main view and the tabbed pane. Nearly
 * every method reads the scene's drawing list and the current selection through the static
 * TileCell.mainView and changes the list or the selected drawings in place. It then pushes a
 * ListChangeEdit, or a CompoundEdit of several, onto the scene's undo manager, built from clones
 * taken before the change. Copy and cut fill a private clipboard stack, paste and duplicate add
 * fresh clones to the list, and the static abortFlag gates both getInstance and command dispatch.
 */
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import javax.swing.undo.CompoundEdit;

/**
 * One shared object: the constructor is private, and getInstance is the only place that creates
 * it.
 */
public class EditActions extends AbstractCommand {

    /**
     * Holds unselected clones taken by copySelection and snapshotSelection. pasteSelection reads
     * it without emptying it, so one copy can be pasted many times.
     */
    private Stack<Drawing> clipboard;
    private MouseEvent lastMouseEvent;
    private static EditActions instance;
    /**
     * Must be set through setView before the first command arrives, because actionPerformed
     * repaints its tabbed pane after every dispatch.
     */
    private DocumentContext view;
    /**
     * Set by setSelected and overwritten by applyProperties with the single selected drawing.
     * updateSelected and showPropertiesDialog act on whatever it holds.
     */
    private Drawing selectedItem;
    public int singleStep = 1;
    public int doubleStep = 2;
    /**
     * While true, actionPerformed ignores every command and getInstance creates no instance.
     * bringToFront toggles it when PopupMenuBase.popupCount is nonzero.
     */
    public static boolean abortFlag;

    /**
     * Starts with an empty clipboard stack.
     */
    private EditActions() {
        clipboard = new Stack<>();
    }

    /**
     * Creates the instance on the first call made while abortFlag is false. While abortFlag is
     * true it returns whatever instance already exists, which is null if none was created yet.
     */
    public static EditActions getInstance() {
        EditActions e = instance;
        if (!abortFlag) {
            if (instance == null) {
                synchronized (EditActions.class) {
                    instance = new EditActions();
                }
            }
            e = instance;
        }
        return e;
    }

    public void setSelected(Drawing selected) {
        this.selectedItem = selected;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The action command must be a decimal integer. Anything else makes parseInt throw
        // NumberFormatException, before the abortFlag check is reached.
        int command = Integer.parseInt(event.getActionCommand());
        if (abortFlag) {
            return;
        }
        // Codes not listed fall to the empty default, and the repaint below still runs for them.
        switch (command) {
            case 5 -> exportImage();
            case 20 -> snapshotSelection();
            case 21 -> copySelection();
            case 22 -> pasteSelection();
            case 23 -> duplicateSelection();
            case 24 -> deleteSelection();
            case 25 -> selectAll();
            case 55 -> bringToFront();
            case 56 -> sendToBack();
            case 57 -> moveUp();
            case 58 -> moveDown();
            case 60 -> alignTop();
            case 61 -> alignMiddle();
            case 62 -> alignRight();
            case 63 -> alignLeft();
            case 65 -> flipHorizontal();
            case 66 -> flipVertical();
            case 67 -> lockSelection();
            case 68 -> showSelection();
            case 69 -> hideSelection();
            case 70 -> reorderForward();
            case 71 -> ungroupSelection();
            case 183 -> onReset();
            case 184 -> onAfterEdit();
            case 185 -> onBeforeEdit();
            case 186 -> onEditStart();
            // applyProperties opens dialogs and casts the element in showPropertiesDialog. Any
            // exception from it is swallowed here, so the repaint still happens.
            case 187 -> {
                try {
                    applyProperties();
                } catch (Exception e) {
                    // errors from the property dialogs are ignored
                }
            }
            case 188 -> onCancel();
            case 203 -> updateSelected();
            case 204 -> onHookI();
            case 205 -> onHookJ();
            case 206 -> onHookK();
            case 207 -> onHookL();
            case 208 -> onHookM();
            case 209 -> onHookN();
            default -> {
            }
        }
        // Runs after every handled or unknown code, and needs view to be non-null.
        TileCell.mainView.repaint();
        view.getTabbedPane().repaint();
    }

    /**
     * Replaces the clipboard with unselected clones of the current selection, in selection order.
     * The scene is not touched and no undo edit is recorded.
     */
    public void copySelection() {
        clipboard.clear();
        for (Drawing i : TileCell.mainView.getShapes()) {
            Drawing k = (Drawing) i.clone();
            k.setSelected(false);
            clipboard.add(k);
        }
        MainFrame3.getInstance().refreshSidePanel();
    }

    public void snapshotSelection() {
        // Acts as a cut. The map records each selected drawing's list index together with a clone,
        // and it is filled before removeAll because indices shift once drawings leave the list.
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
        }
        clipboard.clear();
        for (Drawing i : TileCell.mainView.getShapes()) {
            Drawing clone = (Drawing) i.clone();
            clone.setSelected(false);
            clipboard.add(clone);
        }
        // Removal goes by the selection list's elements. clear() then empties the selection, so it
        // no longer refers to drawings that are gone from the scene.
        TileCell.mainView.getScene().getDrawings().
                removeAll(TileCell.mainView.getShapes());
        TileCell.mainView.clear();
        TileCell.mainView.getScene().getUndoManager().
                addEdit(new ListChangeEdit(TileCell.mainView.getScene().
                getDrawings(), m, 1));
        MainFrame3.getInstance().refreshSidePanel();
    }

    /**
     * Adds clones of the clipboard to the scene, moved as one group so that the group box's
     * top-left corner lands at the mouse pointer, and records each new drawing's index for undo.
     */
    public void pasteSelection() {
        Map m = new HashMap<>();
        int dx = 0;
        int dy = 0;
        List<Rectangle2D.Float> boundsList = new ArrayList<>();
        Rectangle2D.Float groupBounds = null;
        // When abortFlag is set, a paste raises PopupMenuBase.popupCount, the counter that
        // bringToFront tests.
        if (abortFlag) {
            PopupMenuBase.popupCount++;
        }
        // Each clipboard drawing's frame is copied into a float rectangle, so that
        // BoundsUtil.boundsOf can merge all of them into one group box.
        for (Drawing i : clipboard) {
            Rectangle2D bounds = i.getFrame();
            Rectangle2D.Float r = new Rectangle2D.Float((float) bounds.getMinX(), (float) bounds.getMinY(),
                    (float) bounds.getWidth(), (float) bounds.getHeight());
            boundsList.add(r);
        }
        groupBounds = BoundsUtil.boundsOf(boundsList, 1);
        // the pasted group is placed at the mouse position, kept inside the view
        Point p = MouseInfo.getPointerInfo().getLocation();
        // The pointer position comes in screen coordinates and is converted to the main view's own
        // coordinates before clamping.
        SwingUtilities.convertPointFromScreen(p, TileCell.mainView);
        if (p.getX() < 0) {
            p.x = 0;
        }
        if (p.getY() < 0) {
            p.y = 0;
        }
        // The right and bottom clamps run after the zero clamps, so a group wider than the view
        // ends with a negative x. Example: view width 800, group width 200 and pointer x 700 give
        // 700 + 200 > 800, so x becomes 600.
        if (p.getX() + groupBounds.width > TileCell.mainView.getWidth()) {
            p.x = (int) (TileCell.mainView.getWidth() - groupBounds.width);
        }
        if (p.getY() + groupBounds.height > TileCell.mainView.getHeight()) {
            p.y = (int) (TileCell.mainView.getHeight() - groupBounds.height);
        }
        // The offset moves the group's corner onto the clamped point. With x at 600 and a group
        // box starting at x 100, dx is 500 and every pasted clone shifts right by 500.
        dx = (int) (p.getX() - groupBounds.getX());
        dy = (int) (p.getY() - groupBounds.getY());
        for (Drawing i : clipboard) {
            // Each paste adds a new clone rather than the clipboard object itself, so the
            // clipboard entries are never placed in the scene.
            Drawing clone = (Drawing) i.clone();
            clone.translate(dx, dy);
            TileCell.mainView.getScene().getDrawings().add(clone);
            // The index is read right after add, and the map keeps a second clone as the undo
            // record.
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(clone), (Drawing) clone.clone());
        }
        // The previous selection is dropped; this method does not select the pasted drawings.
        TileCell.mainView.clear();
        TileCell.mainView.getScene().getUndoManager().
                addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(),
                m, 3));
        MainFrame3.getInstance().refreshSidePanel();
    }

    /**
     * Appends an unselected clone of each selected drawing, shifted 12 units right and 12 down,
     * and records the new indices. The originals keep their place, and the selection is cleared
     * afterwards.
     */
    public void duplicateSelection() {
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            Drawing k = (Drawing) i.clone();
            k.setSelected(false);
            k.translate(12, 12);
            TileCell.mainView.getScene().getDrawings().add(k);
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(k), (Drawing) k.clone());
        }
        TileCell.mainView.clear();
        TileCell.mainView.getScene().getUndoManager().
                addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 3));
        MainFrame3.getInstance().refreshSidePanel();
    }

    /**
     * Same removal as snapshotSelection but leaves the clipboard alone. Indices are captured
     * before removeAll for the same reason.
     */
    public void deleteSelection() {
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
        }
        TileCell.mainView.getScene().getDrawings().removeAll(TileCell.mainView.getShapes());
        TileCell.mainView.clear();
        TileCell.mainView.
                getScene().getUndoManager().
                addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 1));
        MainFrame3.getInstance().refreshSidePanel();
    }

    /**
     * Rebuilds the selection from scratch. After clear() and emptying the shape list, every
     * drawing is flagged and added in scene order, then the Preferences tool is set to 72.
     */
    public void selectAll() {
        TileCell.mainView.clear();
        TileCell.mainView.getShapes().clear();
        for (Drawing i : TileCell.mainView.getScene().getDrawings()) {
            i.setSelected(true);
            TileCell.mainView.getShapes().add(i);
        }
        Preferences.instance.setTool(72);
    }

    /**
     * Moves the selected drawings within the range from the lowest selected drawing to the end of
     * the list. They end up at the end of the list in their present order, and the unselected
     * drawings of that range sit just below them.
     */
    public void bringToFront() {
        int numDrawings = TileCell.mainView.getScene().getDrawings().size();
        // With an empty list both values start at -1, so no loop body runs and only an empty undo
        // map is pushed. With nothing selected, fp stays at lp and the range is just the last
        // drawing.
        int fp = numDrawings - 1, lp = numDrawings - 1;
        // fp becomes the index of the lowest selected drawing
        for (int i = numDrawings - 1; i >= 0; i--) {
            if (TileCell.mainView.getScene().getDrawings().get(i).isSelected()) {
                fp = i;
            }
        }
        Map m = new HashMap<>();
        int ri = 0, ui = 0, si = 0;
        List<Drawing> upList = new ArrayList<>(), selList = new ArrayList<>();
        // Only the range from fp to the end is rewritten; drawings below fp never move and are not
        // put in the undo map.
        for (int pos = fp; pos <= lp; pos++) {
            Drawing shp = TileCell.mainView.getScene().getDrawings().get(pos);
            m.put(pos, (Drawing) shp.clone());
            boolean sel = shp.isSelected();
            if (sel) {
                selList.add((Drawing) shp.clone());
            } else {
                upList.add((Drawing) shp.clone());
            }
        }
        // selected drawings go to the top, the others keep their order below them
        ri = lp - selList.size() + 1;
        si = 0;
        for (Drawing i : selList) {
            TileCell.mainView.getScene().getDrawings().set(ri, selList.get(si));
            ri++;
            si++;
        }
        // This start index always equals fp, because the range holds exactly the upList and
        // selList drawings.
        ri = lp - upList.size() - selList.size() + 1;
        ui = 0;
        for (Drawing i : upList) {
            TileCell.mainView.getScene().getDrawings().set(ri, upList.get(ui));
            ri++;
            ui++;
        }
        // The map holds each old position of the range with a clone of what stood there before the
        // move.
        TileCell.mainView.getScene().getUndoManager().addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
        // The list now holds clones rather than the objects the selection referred to, so the
        // selection is rebuilt from the selected flags of the list entries.
        TileCell.mainView.getShapes().clear();
        for (Drawing i : TileCell.mainView.getScene().getDrawings()) {
            if (i.isSelected()) {
                TileCell.mainView.addShape(i);
            }
        }
        // A nonzero popupCount flips abortFlag on every call, which switches command dispatch in
        // actionPerformed off or back on.
        if (PopupMenuBase.popupCount != 0) {
            abortFlag = !abortFlag;
        }
    }

    /**
     * Mirror of bringToFront: in the range from index 0 to the highest selected drawing, the
     * selected drawings move to the bottom in their present order, and the unselected ones of that
     * range sit right above them.
     */
    public void sendToBack() {
        int numDrawings = TileCell.mainView.getScene().getDrawings().size();
        int up = 0;
        // up becomes the index of the highest selected drawing
        for (int i = 0; i < numDrawings; i++) {
            boolean sel = TileCell.mainView.getScene().getDrawings().get(i).isSelected();
            if (sel) {
                up = i;
            }
        }

        Map m = new HashMap<>();
        int ri = 0, ui = 0, si = 0;
        List<Drawing> upList = new ArrayList<>(), selList = new ArrayList<>();
        for (int i = 0; i <= up; i++) {
            Drawing shp = TileCell.mainView.getScene().getDrawings().get(i);
            m.put(i, (Drawing) shp.clone());
            boolean sel = shp.isSelected();
            if (sel) {
                selList.add((Drawing) shp.clone());
            } else {
                upList.add((Drawing) shp.clone());
            }
        }
        // Example: [A, B*, C, D*, E] gives up 3, selList [B, D] and upList [A, C], so the list
        // becomes [B, D, A, C, E]. With nothing selected, up stays 0 and only index 0 is
        // rewritten, with a clone of itself.
        ri = 0;
        si = ri;
        for (Drawing i : selList) {
            TileCell.mainView.getScene().getDrawings().set(ri, selList.get(si));
            ri++;
            si++;
        }
        // The unselected drawings start right after the last selected one.
        ri = selList.size();
        ui = 0;
        for (Drawing i : upList) {
            TileCell.mainView.getScene().getDrawings().set(ri, upList.get(ui));
            ri++;
            ui++;
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
        TileCell.mainView.getShapes().clear();
        for (Drawing i : TileCell.mainView.getScene().getDrawings()) {
            if (i.isSelected()) {
                TileCell.mainView.addShape(i);
            }
        }
    }

    /**
     * Swaps each selected drawing with the one directly above it, one place per call. Each swap is
     * its own ListChangeEdit inside one CompoundEdit, so a single undo step covers them all.
     */
    public void moveUp() {
        int numDrawings = TileCell.mainView.getScene().getDrawings().size();
        boolean up = false;
        CompoundEdit ce = new CompoundEdit();
        // Starts below the last index and walks downward, so a drawing just moved to i + 1 is not
        // visited again; the last drawing is never a starting point. Example: [A, B*, C*, D] first
        // swaps C with D, then B with D, giving [A, D, B*, C*].
        for (int i = numDrawings - 2; i >= 0; i--) {
            Drawing thisDrawing = TileCell.mainView.getScene().getDrawings().get(i);
            if (thisDrawing.isSelected()) {
                up = true;
                Drawing nextDrawing = TileCell.mainView.getScene().getDrawings().get(i + 1);
                Drawing shp1 = nextDrawing;
                Drawing shp2 = thisDrawing;
                Map m = new HashMap<>();
                // Both positions are cloned before the swap, so the edit holds the pair as it was.
                m.put(i, (Drawing) shp2.clone());
                m.put(i + 1, (Drawing) shp1.clone());
                ce.addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
                // Clones are written back into the list, so the objects that were there before
                // leave it.
                TileCell.mainView.getScene().getDrawings().set(i, (Drawing) shp1.clone());
                TileCell.mainView.getScene().getDrawings().set(i + 1, (Drawing) thisDrawing.clone());
            }
        }
        // With no selected drawing below the last index nothing changed, so the method returns
        // without an undo edit and without touching the selection. end() closes the CompoundEdit,
        // which must happen before it can be undone.
        if (up) {
            ce.end();
            TileCell.mainView.getScene().getUndoManager().addEdit(ce);
        } else {
            return;
        }
        TileCell.mainView.getShapes().clear();
        for (Drawing i : TileCell.mainView.getScene().getDrawings()) {
            if (i.isSelected()) {
                TileCell.mainView.addShape(i);
            }
        }
    }

    /**
     * Mirror of moveUp: it walks upward from index 1 and swaps each selected drawing with the one
     * below it, and index 0 is never a starting point. Example: [A, B*, C*] swaps B with A, then C
     * with A, giving [B*, C*, A].
     */
    public void moveDown() {
        int numDrawings = TileCell.mainView.getScene().getDrawings().size();
        boolean down = false;
        CompoundEdit ce = new CompoundEdit();
        for (int i = 1; i < numDrawings; i++) {
            Drawing thisDrawing = TileCell.mainView.getScene().getDrawings().get(i);
            if (thisDrawing.isSelected()) {
                down = true;
                Drawing prevDrawing = TileCell.mainView.getScene().getDrawings().get(i - 1);
                Drawing shp1 = prevDrawing;
                Drawing shp2 = thisDrawing;
                Map m = new HashMap<>();
                m.put(i, (Drawing) shp2.clone());
                m.put(i - 1, (Drawing) shp1.clone());
                ce.addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
                TileCell.mainView.getScene().getDrawings().set(i, (Drawing) shp1.clone());
                TileCell.mainView.getScene().getDrawings().set(i - 1, (Drawing) thisDrawing.clone());
            }
        }
        if (down) {
            ce.end();
            TileCell.mainView.getScene().getUndoManager().addEdit(ce);
        } else {
            return;
        }
        TileCell.mainView.getShapes().clear();
        for (Drawing i : TileCell.mainView.getScene().getDrawings()) {
            if (i.isSelected()) {
                TileCell.mainView.addShape(i);
            }
        }
    }

    /**
     * pY is computed once for the whole selection by ShapeUtils.minYPoint. Each drawing then moves
     * only vertically, by the gap between its own minYOf point and pY. Example: pY.y of 40 and a
     * drawing whose point has y 90 give a shift of -50.
     */
    public void alignTop() {
        Point2D.Float pY = ShapeUtils.minYPoint(TileCell.mainView.getShapes());
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            // The undo clone is taken before translate, so it keeps the position before the move.
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            Point2D.Float pYi = ShapeUtils.minYOf(i);
            i.translate(0, (float) pY.getY() - (float) pYi.getY());
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    /**
     * Same scheme as alignTop, but with the selection's maxYPoint and each drawing's maxYOf point.
     * Every drawing is moved vertically until the y of that point matches.
     */
    public void alignMiddle() {
        Point2D.Float pY = ShapeUtils.maxYPoint(TileCell.mainView.getShapes());
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            Point2D.Float pYi = ShapeUtils.maxYOf(i);
            i.translate(0, (float) pY.getY() - (float) pYi.getY());
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    /**
     * Horizontal counterpart of alignTop: each drawing shifts along x until its minYOf-style point
     * from minXOf has the x of the selection's minXPoint.
     */
    public void alignLeft() {
        Point2D.Float pX = ShapeUtils.minXPoint(TileCell.mainView.getShapes());
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            Point2D.Float pXi = ShapeUtils.minXOf(i);
            i.translate((float) pX.getX() - (float) pXi.getX(), 0);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    /**
     * Shifts each drawing along x until its maxXOf point has the x of the selection's maxXPoint.
     * Example: target x 300 and a drawing point at 260 give a shift of +40.
     */
    public void alignRight() {
        Point2D.Float pX = ShapeUtils.maxXPoint(TileCell.mainView.getShapes());
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            Point2D.Float pXi = ShapeUtils.maxXOf(i);
            i.translate((float) pX.getX() - (float) pXi.getX(), 0);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(
                new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    public void onCancel() {

    }

    /**
     * For each selected drawing the rotation is negated, the drawing is scaled and shifted
     * horizontally, and the original angle is put back. The undo clone is taken before any of
     * this.
     */
    public void flipHorizontal() {
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            float angle = i.getRotation();
            i.setRotation(-angle);
            // The cast applies to the width before doubling. Width 30.7 gives 30 * 2 = 60, so
            // scale gets -60 and translate gets 30.
            int w = (int) i.getFrame().width * 2;
            i.scale(-w, 0);
            i.translate(w / 2, 0);
            i.setRotation(angle);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(
                new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    /**
     * Vertical counterpart of flipHorizontal. Height 15.5 gives 15 * 2 = 30, so scale gets (0,
     * -30) and translate gets (0, 15).
     */
    public void flipVertical() {
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            float angle = i.getRotation();
            i.setRotation(-angle);
            int h = (int) i.getFrame().height * 2;
            i.scale(0, -h);
            i.translate(0, h / 2);
            i.setRotation(angle);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(
                new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    /**
     * Sets the locked flag on every selected drawing and keeps pre-lock clones in the undo map.
     * The selection itself stays as it is.
     */
    public void lockSelection() {
        Map m = new HashMap<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            m.put(TileCell.mainView.getScene().getDrawings().indexOf(i), (Drawing) i.clone());
            i.setLocked(true);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(
                new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
    }

    /**
     * Renders the scene into ScreenBuffer.image and saves the part under the union of the selected
     * drawings' bounds to a file the user picks. The writer is chosen from the file name's ending.
     */
    public void exportImage() {
        List<Rectangle> r1 = new ArrayList<>();
        for (Drawing i : TileCell.mainView.getShapes()) {
            r1.add(i.getBounds());
        }
        // getSubimage throws RasterFormatException if this box reaches outside the buffer image.
        Rectangle r2 = BoundsUtil.boundsOf(r1);
        TileCell.mainView.clear();
        TileCell.mainView.renderShapes(true);
        BufferedImage im = ScreenBuffer.image.getSubimage((int) r2.getX(), (int) r2.getY(), (int) r2.getWidth(), (int) r2.getHeight());
        String s = new ExportFileChooser((byte) 2, strings[7]).chooseSaveFile(null);
        File f = new File(s);
        // the output format follows the chosen file name's ending
        if (f.getName().toLowerCase().endsWith(strings[4])) {
            try {
                // This ending is written through OutputFactory on a FileOutputStream rather than
                // through ImageIO.
                OutputFactory.create(new FileOutputStream(s)).write(im);
            } catch (IOException ex) {
                // I/O failures are only printed, and the method returns without further notice.
                ex.printStackTrace();
            }
            return;
        }
        if (f.getName().toLowerCase().endsWith(strings[8])) {
            // Type 13 is BufferedImage.TYPE_BYTE_INDEXED, so drawing the capture into it maps its
            // colours onto that image's palette before ImageIO writes it.
            BufferedImage indexed = new BufferedImage((int) r2.getWidth(), (int) r2.getHeight(), 13);
            indexed.createGraphics().drawImage(im, 0, 0, null);
            try {
                ImageIO.write(indexed, strings[10], f);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return;
        }
        if (f.getName().toLowerCase().endsWith(strings[6])) {
            try {
                ImageIO.write(im, strings[5], f);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return;
        }
        if (f.getName().toLowerCase().endsWith(strings[3])) {
            try {
                ImageIO.write(im, strings[9], f);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Filled once by the static block below. Indices 0 to 2 serve instantiateHelper and 3 to 10
     * serve exportImage, so the entries must keep their positions.
     */
    private static final String[] strings;

    // string table; every entry is XOR-decoded with a rotating five-value key
    static {
        // Each decoded entry keeps the index of its encoded form and is interned.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char g[] = encoded[n].toCharArray();
            int r;
            for (int c = 0; c < g.length; c++) {
                switch (c % 5) {
                    case 0:
                        r = 0x26;
                        break;
                    case 1:
                        r = 0x4e;
                        break;
                    case 2:
                        r = 0x10;
                        break;
                    case 3:
                        r = 0x18;
                        break;
                    default:
                        r = 0x10;
                }
                g[c] = (char) (g[c] ^ r);
            }
            decoded[n] = new String(g).intern();
        }
        strings = decoded;
        // instance is reset when the class initialises, so getInstance builds it on first use.
        instance = null;
    }

    /**
     * Sets every selected drawing visible. It walks the selection list by index, and each
     * drawing's scene index and pre-change clone go into the undo map first.
     */
    public void showSelection() {
        Map m2 = new HashMap<>();
        for (int i = 0; i < TileCell.mainView.getShapes().size(); i++) {
            Drawing thisDrawing = TileCell.mainView.getShapes().get(i);
            m2.put(TileCell.mainView.getScene().getDrawings().indexOf(thisDrawing), (Drawing) thisDrawing.clone());
            thisDrawing.setVisible(true);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(
                new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m2, 2));
    }

    /**
     * Counterpart of showSelection that clears the visible flag; the drawings stay selected and
     * stay in the list.
     */
    public void hideSelection() {
        Map m3 = new HashMap<>();
        for (int i = 0; i < TileCell.mainView.getShapes().size(); i++) {
            Drawing thisDrawing2 = TileCell.mainView.getShapes().get(i);
            m3.put(TileCell.mainView.getScene().getDrawings().indexOf(thisDrawing2), (Drawing) thisDrawing2.clone());
            thisDrawing2.setVisible(false);
        }
        TileCell.mainView.getScene().getUndoManager().addEdit(
                new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m3, 2));
    }

    /**
     * Walking from the last index down, the first selected drawing found becomes the survivor.
     * Every further selected drawing is passed to its absorb call and then removed, each step
     * recorded in one CompoundEdit.
     */
    public void reorderForward() {
        Drawing selection = null;
        int numDrawings = TileCell.mainView.getScene().getDrawings().size();
        Drawing thisDrawing;
        CompoundEdit ce = new CompoundEdit();
        // every further selected drawing is absorbed by the topmost selected one and removed
        for (int i = numDrawings - 1; i >= 0; i--) {
            thisDrawing = TileCell.mainView.getScene().getDrawings().get(i);
            if (thisDrawing.isSelected()) {
                if (selection == null) {
                    selection = thisDrawing;
                } else {
                    Map m = new HashMap<>();
                    // The survivor's index is looked up each time rather than stored, because
                    // every removal below it moves it down one place. Example: [A*, B, C*] makes C
                    // the survivor at index 2; absorbing A removes index 0, and C then sits at
                    // index 1.
                    m.put(TileCell.mainView.getScene().getDrawings().indexOf(selection), (Drawing) selection.clone());
                    selection.absorb(thisDrawing);
                    ce.addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m, 2));
                    Map m3 = new HashMap<>();
                    m3.put(i, (Drawing) thisDrawing.clone());
                    // Removing at i while walking downward leaves the lower indices that are still
                    // to be visited unchanged.
                    TileCell.mainView.getScene().getDrawings().remove(i);
                    ce.addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m3, 1));
                }
            }
        }
        // end() runs even when nothing was merged, so an empty compound edit still goes to the
        // undo manager. clear() then empties the selection.
        ce.end();
        TileCell.mainView.getScene().getUndoManager().addEdit(ce);
        TileCell.mainView.clear();
    }

    /**
     * Replaces each selected drawing with clones of its children, appended to the end of the list.
     * The appends and removals are recorded as one CompoundEdit.
     */
    public void ungroupSelection() {
        Drawing selection = null;
        ArrayList<Drawing> children = null;
        int numDrawings = TileCell.mainView.getScene().getDrawings().size();
        CompoundEdit ce = new CompoundEdit();
        for (int i = numDrawings - 1; i >= 0; i--) {
            selection = TileCell.mainView.getScene().getDrawings().get(i);
            if (selection.isSelected()) {
                children = selection.getChildren();
                // Children are cloned from the last to the first and each clone is appended, so
                // the list ends with them in reverse order. Each append is recorded as its own
                // ListItemEdit with the index it received.
                for (int j = children.size() - 1; j >= 0; j--) {
                    Drawing clone = (Drawing) children.get(j).clone();
                    TileCell.mainView.getScene().getDrawings().add(clone);
                    ce.addEdit(new ListItemEdit(TileCell.mainView.getScene().getDrawings(), TileCell.mainView.getScene().
                            getDrawings().indexOf(clone), clone, 1));
                }
                Map m3 = new HashMap<>();
                m3.put(i, (Drawing) selection.clone());
                // The drawing is still at index i, because the clones went to the end of the list.
                // The loop started at the old last index, so the appended clones are never
                // visited.
                TileCell.mainView.getScene().getDrawings().remove(i);
                ce.addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(), m3, 1));
            }
        }
        ce.end();
        TileCell.mainView.getScene().getUndoManager().addEdit(ce);
        TileCell.mainView.clear();
    }

    public void onReset() {

    }

    public MouseEvent getMouseEvent() {
        return lastMouseEvent;
    }

    public void setMouseEvent(MouseEvent c) {
        this.lastMouseEvent = c;
    }

    public void onAfterEdit() {

    }

    public void onBeforeEdit() {

    }

    public void onEditStart() {

    }

    /**
     * Opens a property dialog for the single selected drawing and copies the confirmed values into
     * it or into its element. The branch is chosen by the drawing's type, or by the type of its
     * element.
     */
    public void applyProperties() {
        // Works only when exactly one drawing is selected; with zero or several selected, nothing
        // changes.
        if (TileCell.mainView.getShapes().size() != 1) {
            return;
        }
        Map m = new HashMap<>();
        selectedItem = TileCell.mainView.getShapes().get(0);
        // The pre-edit clone is taken before any dialog opens. The undo edit at the end is pushed
        // whether or not a dialog was confirmed, and also when the ImageShape branch only starts a
        // capture.
        m.put(TileCell.mainView.getScene().getDrawings().indexOf(selectedItem),
                (Drawing) selectedItem.clone());
        // The instanceof chain is tested in order and only the first matching branch runs. A type
        // that matches two branches therefore gets the earlier branch's handling.
        if (selectedItem instanceof ImageElement) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((ImageElement) selectedItem).setColor(dialog.getColor());
                ((ImageElement) selectedItem).setTransparency(dialog.getTransparency());
                ((ImageElement) selectedItem).setValue((byte) dialog.getValue());
                ((ImageElement) selectedItem).setCount((byte) dialog.getCount());
                ((ImageElement) selectedItem).setTextLayout(dialog.getTextLayout());
            }
        } else if (selectedItem instanceof ArcElement) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((ArcElement) selectedItem).setColor(dialog.getColor());
                ((ArcElement) selectedItem).setTransparency(dialog.getTransparency());
                ((ArcElement) selectedItem).setValue((byte) dialog.getValue());
                ((ArcElement) selectedItem).setCount((byte) dialog.getCount());
            }
        } else if (selectedItem instanceof FormulaElement) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((FormulaElement) selectedItem).setColor(dialog.getColor());
                ((FormulaElement) selectedItem).setTransparency(dialog.getTransparency());
                ((FormulaElement) selectedItem).setValue((byte) dialog.getValue());
                ((FormulaElement) selectedItem).setCount((byte) dialog.getCount());
                ((FormulaElement) selectedItem).setTextLayout(dialog.getTextLayout());
                ((FormulaElement) selectedItem).setTextFont(dialog.getTextFont());
            }
        } else if (selectedItem instanceof FillDrawing) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((FillDrawing) selectedItem).setColor(dialog.getColor());
                ((FillDrawing) selectedItem).setTransparency(dialog.getTransparency());
            }
        } else if (selectedItem instanceof ImageDrawing) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((ImageDrawing) selectedItem).setColor(dialog.getColor());
                ((ImageDrawing) selectedItem).setTransparency(dialog.getTransparency());
            }
        } else if (selectedItem instanceof HslColorModel) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((HslColorModel) selectedItem).setColor(dialog.getColor());
                ((HslColorModel) selectedItem).setTransparency(dialog.getTransparency());
                ((HslColorModel) selectedItem).setTextLayout(dialog.getTextLayout());
            }
        } else if (selectedItem instanceof GroupDrawing) {
            ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
            if (dialog != null && dialog.isConfirmed()) {
                ((GroupDrawing) selectedItem).setColor(dialog.getColor());
                ((GroupDrawing) selectedItem).setTransparency(dialog.getTransparency());
                ((GroupDrawing) selectedItem).setTextLayout(dialog.getTextLayout());
            }
        } else if (selectedItem.isGroup()) {
            // Groups that matched none of the type checks above get the series dialog instead of
            // the colour dialog.
            showPropertiesDialog();
        } else {
            // From here the branch is chosen by the drawing's element, fetched with
            // getElement(false), and the setters act on that element rather than on the drawing.
            DrawableElement element = selectedItem.getElement(false);
            if (element instanceof VectorElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((VectorElement) element).setColor(dialog.getColor());
                    ((VectorElement) element).setTransparency(dialog.getTransparency());
                    // The dialog value maps to a stroke width of value * 2 - 2, kept at 1 or more.
                    // Value 3 gives 4, and value 1 gives 0, which becomes 1.
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((VectorElement) element).setStrokeWidth(
                            (byte) (strokeWeight > 0 ? strokeWeight : 1));
                }
            } else if (element instanceof UnitElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((UnitElement) element).setColor(dialog.getColor());
                    ((UnitElement) element).setTransparency(dialog.getTransparency());
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((UnitElement) element).setStrokeWidth(
                            (byte) (strokeWeight > 0 ? strokeWeight : 1));
                }
            } else if (element instanceof ThinElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((ThinElement) element).setColor(dialog.getColor());
                    // This branch copies only the colour and the stroke width, with no
                    // transparency.
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((ThinElement) element).setStrokeWidth(
                            (byte) (strokeWeight > 0 ? strokeWeight : 1));
                }
            } else if (element instanceof StrokedElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((StrokedElement) element).setColor(dialog.getColor());
                    ((StrokedElement) element).setTransparency(dialog.getTransparency());
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((StrokedElement) element).setStrokeWidth(
                            (byte) (strokeWeight > 0 ? strokeWeight : 1));
                }
            } else if (element instanceof SwatchElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((SwatchElement) element).setSwatch(dialog.getColor());
                    ((SwatchElement) element).setTransparency(dialog.getTransparency());
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((SwatchElement) element).setStrokeWidth((byte)
                            (strokeWeight > 0 ? strokeWeight : 1));
                }
            } else if (element instanceof ShadedElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((ShadedElement) element).setColor(dialog.getColor());
                    ((ShadedElement) element).setTransparency(dialog.getTransparency());
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((ShadedElement) element).setStrokeWidth(
                            (byte) (strokeWeight > 0 ? strokeWeight : 1));
                }
            } else if (element instanceof LabelElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((LabelElement) element).setColor(dialog.getColor());
                    ((LabelElement) element).setTransparency(dialog.getTransparency());
                    // Here the width is not raised to 1, so dialog value 1 gives stroke width 0.
                    // Count, text layout and enabled state are also copied from the dialog.
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((LabelElement) element).setStrokeWidth(
                            (byte) strokeWeight);
                    ((LabelElement) element).setCount((byte) dialog.getCount());
                    ((LabelElement) element).setTextLayout(dialog.getTextLayout());
                    ((LabelElement) element).setEnabled(dialog.isEnabled());
                }
            } else if (element instanceof LineElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((LineElement) element).setColor(dialog.getColor());
                    ((LineElement) element).setTransparency(dialog.getTransparency());
                    ((LineElement) element).setValue((byte) dialog.getValue());
                }
            } else if (element instanceof ColoredElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((ColoredElement) element).setColor(dialog.getColor());
                    ((ColoredElement) element).setTransparency(dialog.getTransparency());
                }
            } else if (element instanceof TintedElement) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((TintedElement) element).setColor(dialog.getColor());
                    ((TintedElement) element).setTransparency(dialog.getTransparency());
                }
            } else if (element instanceof SizedElement) {
                // Instead of colours, this branch takes a new width and height from the dialog,
                // resizes the element and then calls update() on the drawing.
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((SizedElement) element).resize(dialog.getImageWidth(), dialog.getImageHeight());
                    selectedItem.update();
                }
            } else if (element instanceof ButtonView) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((ButtonView) element).setColor(dialog.getColor());
                    ((ButtonView) element).setTransparency(dialog.getTransparency());
                    // As in the LabelElement branch, the width is used as computed. The option
                    // check state comes from dialog.isChecked().
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((ButtonView) element).setStrokeWidth(
                            (byte) (strokeWeight));
                    ((ButtonView) element).setCount((byte) dialog.getCount());
                    ((ButtonView) element).setTextLayout(dialog.getTextLayout());
                    ((ButtonView) element).setOptionChecked(dialog.isChecked());
                }
            } else if (element instanceof CellView) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((CellView) element).setColor(dialog.getColor());
                    ((CellView) element).setTransparency(dialog.getTransparency());
                }
            } else if (element instanceof GridShape) {
                ColorChooserDialog dialog = new ColorChooserDialog(selectedItem);
                if (dialog != null && dialog.isConfirmed()) {
                    ((GridShape) element).setColor(dialog.getColor());
                    ((GridShape) element).setTransparency(dialog.getTransparency());
                    // Width used as computed here as well: value 1 gives 0.
                    int strokeWeight = dialog.getValue() * 2 - 2;
                    ((GridShape) element).setStrokeWidth((byte) strokeWeight);
                    ((GridShape) element).setBorder(
                        Preferences.instance.border);
                    ((GridShape) element).setMode(dialog.getMode());
                    // Every cell in the grid's current rows by cols range is overwritten with the
                    // dialog's text for that cell.
                    for (int i = 0; i < ((GridShape) element).getRows(); i++) {
                        for (int j = 0; j < ((GridShape) element).getCols(); j++) {
                            ((GridShape) element).setCell(i, j,
                                    dialog.getCellText(i, j));
                        }
                    }
                    // The shape received the border stored in Preferences before this line. Only
                    // now is that stored value replaced by the dialog's text layout, so the new
                    // value reaches the next GridShape edited.
                    Preferences.instance.border = dialog.getTextLayout();
                }
            } else if (element instanceof ImageShape) {
                // One CaptureTool is kept in a static field and created on first use, with the
                // main view and its scene attached once. Later calls only start a new selection on
                // it.
                if (CaptureTool.activeInstance == null) {
                    CaptureTool.activeInstance = new CaptureTool();
                    CaptureTool.activeInstance.setModel(TileCell.mainView);
                    CaptureTool.activeInstance.setState(TileCell.mainView.getScene());
                }
                CaptureTool.activeInstance.startSelection(selectedItem);
            }
        }
        // Pushed for every branch that ran, with the clone taken before the dialog.
        TileCell.mainView.getScene().getUndoManager().addEdit(new ListChangeEdit(TileCell.mainView.getScene().getDrawings(),
            m, 2));
        // Repaints here as well; when reached through command 187, actionPerformed repaints again.
        TileCell.mainView.repaint();
    }

    /**
     * Edits the selected drawing's element as a RotatableShape through a SeriesDialog. An element
     * of another type makes the cast throw ClassCastException, which actionPerformed swallows on
     * command 187.
     */
    public void showPropertiesDialog() {
        DrawableElement element = selectedItem.getElement(false);
        RotatableShape shape = (RotatableShape) element;
        SeriesDialog dialog = new SeriesDialog(shape);
        dialog.setVisible(true);
        // Nothing changes unless confirmed, and confirmed is read right after setVisible(true)
        // returns.
        if (!dialog.confirmed) {
            return;
        }
        // The series are replaced, not merged: the old ones are cleared and count entries are
        // added, so values, colors and names must each hold at least count items.
        shape.clearSeries();
        for (int i = 0; i < dialog.count; i++) {
            shape.addSeries(dialog.values[i],
                dialog.colors[i],
                dialog.names[i]);
        }

        shape.setLabelText(dialog.labelText);
        shape.setFillColor(dialog.fillColor);
        // Transparency in percent becomes an alpha counted down from 255. 40 gives 255 -
        // round(10200 / 100) = 153, 0 gives 255 and 100 gives 0.
        shape.setAlpha(255 - Math.round(255 * dialog.transparency
            / 100));
        shape.setShowChecked(dialog.showChecked);
        shape.setKind(dialog.kind);
        shape.setCaption(dialog.caption);
        shape.setSubtitle(dialog.subtitle);
        shape.setChanged(true);
    }

    /**
     * Builds a class name from the last piece of the argument's class name and creates that class
     * through its public no-argument constructor. The new object is not kept.
     */
    public void instantiateHelper(Object ap2) throws ClassNotFoundException {
        // split treats strings[0] as a regular expression, and the last piece of the split becomes
        // classType.
        String classType = ap2.getClass().getName().split(strings[0])[ap2.getClass().getName().split(strings[0]).length - 1];
        // A ClassNotFoundException from forName reaches the caller, while failures in the
        // constructor call are only printed.
        Class<?> thisHelper = Class.forName(strings[1] + classType + strings[2]);
        try {
            thisHelper.getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live stack, so a caller that changes it changes what the next paste uses.
     */
    public Stack<Drawing> getClipboard() {
        return clipboard;
    }

    /**
     * Stores the given stack itself, and later copy and cut commands clear and refill that same
     * object.
     */
    public void setClipboard(Stack<Drawing> b) {
        this.clipboard = b;
    }

    public void setView(DocumentContext e) {
        this.view = e;
    }

    public DocumentContext getView() {
        return this.view;
    }

    /**
     * Reached on command 203. It does nothing until a drawing has been set through setSelected or
     * applyProperties.
     */
    public void updateSelected() {
        if (selectedItem == null) {
            return;
        }
        selectedItem.applyTransform();
    }

    public void onHookL() {

    }

    public void onHookM() {

    }

    public void onHookK() {

    }

    public void onHookJ() {

    }

    public void onHookI() {

    }

    public void onHookN() {

    }
}
