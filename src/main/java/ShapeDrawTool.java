/*
 * Draws shapes on the model with the mouse while Flags.ready is false, choosing the shape by
 * view.toolMode: 8 makes a ColorSpaceAlphaHsb, 9 a CellView, and 25 a dashed selection rectangle
 * that becomes a ChartView on release. A left press records the start point and, for 8 and 9,
 * starts a Drawing. Each drag renders ScreenBuffer.image plus the shape into cachedImage and
 * copies only the changed area onto the model's graphics. The release sets the final coordinates,
 * stores a non-empty drawing in selectedItems with an undo edit, and resets the drag state. Drags
 * depend on mouseDown and, for 8 and 9, on the Drawing set by the press.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

public class ShapeDrawTool extends AbstractController
{
    /**
     * Current drawing handle
     * */
    private Drawing drawing;
 
    /**
     * The shape the tool creates
     * */
    private DrawableElement currentShape;

    /**
     * The position on the model of mouse pressed until mouse released
     * */
    private Point mouseDownPosition = new Point();

    /**
     * An image that holds a cached version of the model
     * */
    private BufferedImage cachedImage;
    
    /**
     * Area of the model repainted from cachedImage on a drag. For the selection rectangle it
     * carries the previous drag's rectangle into the next drag, and null means start again from
     * the drawing's bounds or the new rectangle.
     */
    private Rectangle bounding;
    
    /**
     * Set by a left press while Flags.ready is false and cleared by any release; drags do nothing
     * while it is false.
     */
    private boolean mouseDown = false;


    @Override
    public void mouseDragged(MouseEvent arg0)
    {
        boolean ready = Flags.ready;
        
        if (mouseDown)
        {
            Rectangle modifiedArea = null;    
                        
            if (!ready)
            {
                // If first time
                if (cachedImage == null)
                {
                    // On the first drag of a press the model is repainted and flagged, and a
                    // buffer of the model's size is made once. Later drags reuse it until the
                    // release sets it back to null.
                    clearPending();
                    model.repaint();
                    model.setFlag(true);
                    
                    cachedImage = new BufferedImage(model.getWidth(), model
                            .getHeight(), BufferedImage.TYPE_INT_ARGB);
                    
                    if (drawing != null)
                    {
                        bounding = drawing.getBounds();
                    }                    
                }
                else if (drawing != null)
                {
                    bounding = ShapeUtils.unionRect(
                            (Rectangle)drawing.getBounds().clone(), drawing
                                    .getBounds());
                }
            }

            Graphics2D g = (Graphics2D) cachedImage.getGraphics();
            // Every drag starts from a fresh copy of ScreenBuffer.image, so the outline drawn on
            // the previous drag does not pile up in the buffer.
            g.drawImage(ScreenBuffer.image, 0, 0, null);

            int toolMode = view.toolMode;
            int x = toolMode;
            boolean selecting = ready;

            if (!ready)
            {
                switch (toolMode)
                {
                    case 8:
                        // Shapes 8 and 9 stretch from the press point to the cursor. The cursor
                        // point is appended to the drawing, and the whole drawing is then painted
                        // into the buffer.
                        ColorSpaceAlphaHsb ch = (ColorSpaceAlphaHsb) currentShape;
                        ch.setCoordinates((int) mouseDownPosition.getX(),
                                (int) mouseDownPosition.getY(), arg0.getX(), arg0
                                        .getY());
                        drawing.addPoint(new Point(arg0.getX(), arg0.getY()));
                        drawing.draw(g, false);
                        break;
                        
                    case 9:
                        CellView cv = (CellView) currentShape;
                        cv.setCoordinates((int) mouseDownPosition.getX(),
                                (int) mouseDownPosition.getY(), arg0.getX(), arg0
                                        .getY());
                        drawing.addPoint(new Point(arg0.getX(), arg0.getY()));
                        drawing.draw(g, false);
                        break;
                        
                    case 25:
                        // Gray dashed stroke, 2.5 wide with dashes and gaps of 3, used only for
                        // the selection outline.
                        g.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_ROUND, 3.5f, new float[] { 3, 3 },
                                0));
                        g.setColor(Color.gray);

                        // Left edge of the rectangle. With the top edge and the absolute width and
                        // height below, dragging up or left still gives a positive size.
                        x = Math.min(mouseDownPosition.x, arg0.getX());
                        selecting = true;
                        break;
                }
            }

            // Dashed selection rectangle between the press point and the cursor
            if (selecting)
            {
                // Example: press at (10,10) and drag to (50,40) gives (10,10,40,30). A further
                // drag to (30,60) gives (10,10,20,50), and its union with the kept previous
                // rectangle, (10,10,40,50), is repainted so the old outline is wiped too.
                int y = Math.min(mouseDownPosition.y, arg0.getY());
                int w = Math.abs(mouseDownPosition.x - arg0.getX());
                int h = Math.abs(mouseDownPosition.y - arg0.getY());
                g.draw(new Rectangle(x, y, w, h));
                modifiedArea = new Rectangle(x, y, w, h);
                if (!ready && bounding == null)
                {
                    bounding = new Rectangle(modifiedArea.x, modifiedArea.y,
                            modifiedArea.width, modifiedArea.height);
                }
                bounding = ShapeUtils.unionRect(bounding, modifiedArea);
            }
            g.dispose();
            // The state's foreground is painted over the buffer after the shape, so it stays on
            // top of it.
            state.paintForeground(cachedImage.getGraphics());
            
            Point origin = new Point();
            // Only the bounding part of the buffer is copied to the model, drawn at origin; a null
            // crop skips the copy.
            BufferedImage croppedImage = ShapeUtils.cropImage(cachedImage,
                    bounding, origin, model.getWidth(), model.getHeight());
            if (croppedImage != null)
            {
                Graphics2D g2 = (Graphics2D) model.getGraphics();
                g2.drawImage(croppedImage, origin.x, origin.y, null);
                g2.dispose();
            }
            // For the selection rectangle this keeps the rectangle just drawn so the next drag
            // repaints over it. For shapes 8 and 9 modifiedArea is null, which resets bounding.
            bounding = modifiedArea;            
        }
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        super.mouseExited(e);
    }

    /**
     * Mouse entered
     * 
     * @param e
     *            the event
     * */
    @Override
    public void mouseEntered(MouseEvent e)
    {
        CursorFactory.applyCursor(model, 18, 1);
    }

    @Override
    public void mousePressed(MouseEvent arg0)
    {
        boolean ready = Flags.ready;
        
        int button = arg0.getButton();
        if (!ready)
        {
            // Only the left button starts a shape. After this, button holds the tool mode, so the
            // switch below picks by tool, not by mouse button.
            if (button != MouseEvent.BUTTON1) return;

            mouseDown = true;
            mouseDownPosition.x = arg0.getX();
            mouseDownPosition.y = arg0.getY();
            button = view.toolMode;
        }
            
        switch (button)
        {
        case 25:
            // The selection rectangle needs no shape
            if (!ready) return;

        case 8:

            // Start and end are both the press point here, since this event is the press itself;
            // drags and the release move the end.
            currentShape = new ColorSpaceAlphaHsb(view.color,
                    view.defaultWidth, view.defaultHeight);
            ColorSpaceAlphaHsb line = (ColorSpaceAlphaHsb) currentShape;
            line.setCoordinates((int) mouseDownPosition.getX(),
                    (int) mouseDownPosition.getY(), arg0.getX(), arg0
                            .getY());
            drawing = new Drawing(currentShape);
            drawing.addPoint(new Point(arg0.getX(), arg0.getY()));
            // While Flags.ready is false each case returns or breaks, so a press creates at most
            // one shape.
            if (!ready) break;

        case 9:
            
            currentShape = new CellView(view.color,
                    view.defaultWidth, view.defaultHeight);
            CellView cv = (CellView) currentShape;
            cv.setCoordinates((int) mouseDownPosition.getX(),
                    (int) mouseDownPosition.getY(), arg0.getX(), arg0
                            .getY());
            drawing = new Drawing(currentShape);
            drawing.addPoint(new Point(arg0.getX(), arg0.getY()));
        }
    }

    @Override
    public void mouseReleased(MouseEvent arg0)
    {
        boolean ready = Flags.ready;

        // Cleared on every release, even one ignored below, so later drags stop painting.
        mouseDown = false;
        
        int button = arg0.getButton();
        if (!ready)
        {
            if (button != MouseEvent.BUTTON1) return;
            button = view.toolMode;
        }
        
        switch (button)
        {
            case 25:

                currentShape = new ChartView(view.color,
                        view.defaultWidth, view.defaultHeight);
                // A move of at most 5 pixels on both axes counts as a click. For example, press
                // (100,100) and release (103,98) calls renderTo at the release point, while
                // release (103,140) sets coordinates from release to press.
                boolean straightX = !ready && Math.abs(mouseDownPosition.x - arg0.getX()) <= 5;
                ChartView cv2 = (ChartView) currentShape;

                if (!straightX) cv2.setCoordinates(arg0.getX(), arg0
                    .getY(), mouseDownPosition.x, mouseDownPosition.y);

                else {
                    boolean straightY = Math.abs(mouseDownPosition.y - arg0.getY()) <= 5;

                    if (!straightY) {
                        cv2.setCoordinates(arg0.getX(), arg0.getY(), mouseDownPosition.x, mouseDownPosition.y);
                    }
                    else {
                        // Barely moved: treat as a single click
                        cv2.renderTo(arg0.getX(), arg0.getY(),
                            model.getGraphics());
                    }                    
                }
                
                // A new Drawing wraps the ChartView with the release point as its end point; this
                // is the drawing stored below.
                drawing = new Drawing(currentShape);
                Point2D.Float point = new Point2D.Float(arg0.getX(), arg0.getY());
                drawing.setEndPoint(point);
                
                if (!ready) break;

            case 8:

                // Shapes 8 and 9 get their final end at the release point, and setPoint records
                // that point as well.
                ColorSpaceAlphaHsb line = (ColorSpaceAlphaHsb) currentShape;
                line.setCoordinates((int) mouseDownPosition.getX(),
                        (int) mouseDownPosition.getY(), arg0.getX(), arg0
                                .getY());
                line.setPoint(new Point(arg0.getX(), arg0.getY()));
                if (!ready) break;

            case 9:

                CellView cv = (CellView) currentShape;
                cv.setCoordinates((int) mouseDownPosition.getX(),
                        (int) mouseDownPosition.getY(), arg0.getX(), arg0
                                .getY());
                cv.setPoint(new Point(arg0.getX(), arg0.getY()));
        }

        // Storing and resetting happen only while Flags.ready is false, but drawing is cleared on
        // every release.
        if (!ready)
        {
        // An empty drawing gets no list entry, undo edit or side-panel refresh, though the repaint
        // and reset below still run.
        if (drawing != null && !drawing.isEmpty())
        {
            drawing.finish();

            // If not empty, add to drawing list.
            selectedItems.add(drawing);

            if (undoManager != null)
            {
                // The undo edit gets the list, the drawing's index in it and a clone rather than
                // the stored object.
                undoManager.addEdit(new ListItemEdit(selectedItems,
                        selectedItems.indexOf(drawing), (Drawing) drawing
                                .clone(), 1));
            }
            
            MainFrame3.getInstance().refreshSidePanel();
            
        }
        model.repaint();

        // Clearing cachedImage sends the next drag through the first-drag branch again.
        cachedImage = null;
        bounding = null;
        currentShape = null;

        }
        drawing = null;
    }
}
