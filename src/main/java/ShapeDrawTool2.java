/*
 * Mouse tool that builds a shape over a press, drag and release, then stores it in the shared
 * selectedItems list with an undo entry. mousePressed picks the shape kind from view.toolMode and
 * seeds it with the first point, mouseDragged appends points, and mouseReleased finishes the
 * shape. currentShape carries the shape between these calls and is cleared after each release. In
 * mode 1 with the joinShapes preference on, the stroke is first recognized into an outline and may
 * cut existing shapes instead of being added.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

public class ShapeDrawTool2 extends AbstractController {

    private Drawing currentShape;
    private boolean shapeStarted;
    private ColorSpaceRgb brush;

    public Drawing getCurrentShape() {
        return currentShape;
    }

    public void setCurrentShape(Drawing currentShape) {
        this.currentShape = currentShape;
    }

    // Applies the line of the given shape to the existing shapes it meets.
    private boolean selectAt(Drawing shape) {
        boolean selected = false;
        if (shape.getElement(false) instanceof ButtonView) {
            ButtonView outline = (ButtonView) shape.getElement(false);
            Point2D.Float startA = outline.getPoints().get(0);
            Point2D.Float endA = outline.getPoints().get(1);
            int j = selectedItems.size() - 1;
            while (j >= 0) {
                Drawing item = selectedItems.get(j);
                if (item.getElement(false) instanceof ButtonView) {
                    ButtonView bounds = (ButtonView) item.getElement(false);
                    if (bounds.intersects(startA, endA)) {
                        Point2D.Float startB = bounds.getPoints().get(0);
                        Point2D.Float endB = bounds.getPoints().get(1);
                        ColorSpaceLab lab = new ColorSpaceLab(bounds.getStrokeWidth(), bounds.getStrokeStyle(), (byte) 0);
                        lab.addPoint(new Point2D.Float(startB.x, startB.y));
                        lab.addPoint(new Point2D.Float(endB.x, endB.y));
                        lab.cutAt(startA, endA);
                        lab.setFilled(bounds.isFilled());
                        lab.setColor(bounds.getColor());
                        item.getShapes().set(0, lab);
                        item.update();
                        selected = true;
                    }
                } else if (item.getElement(false) instanceof ColorSpaceLab) {
                    ColorSpaceLab lab = (ColorSpaceLab) item.getElement(false);
                    if (lab.cutAt(startA, endA)) {
                        item.update();
                        selected = true;
                    }
                }
                j--;
            }
        }
        return selected;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Reset on every press, so only mode 1 enables the joining path in mouseReleased.
        shapeStarted = false;
        switch (view.toolMode) {
            case 1: {
                brush = new ColorSpaceRgb(view.size,
                        view.strokeStyle,
                        view.arcWidth,
                        view.arcHeight);
                // Fill modes 3 and 4 produce a filled shape; mode 5 below sets neither fill nor
                // color.
                brush.setFilled(view.fillMode == 3 ||
                        view.fillMode == 4);
                brush.setColor(view.color);
                currentShape = new Drawing(brush);
                shapeStarted = true;
                break;
            }
            case 3: {
                currentShape = null;
                break;
            }
            case 2: {
                ColorSpaceHsb hsb = new ColorSpaceHsb(view.size, view.strokeStyle);
                hsb.setFilled(view.fillMode == 3 || view.fillMode == 4);
                hsb.setColor(view.color);
                currentShape = new Drawing(hsb);
                break;
            }
            case 4: {
                ColorSpaceCmyk cmyk = new ColorSpaceCmyk(view.size, view.strokeStyle);
                cmyk.setFilled(view.fillMode == 3 || view.fillMode == 4);
                cmyk.setColor(view.color);
                currentShape = new Drawing(cmyk);
                break;
            }
            case 5: {
                ColorSpaceYuv yuv = new ColorSpaceYuv(view.size, view.strokeStyle);
                currentShape = new Drawing(yuv);
                break;
            }
            default:
                currentShape = null;
        }
        // Mode 3 and unknown modes leave no shape, so the drag and release handlers also do
        // nothing for this gesture.
        if (currentShape == null) {
            return;
        }
        currentShape.addPoint(new Point2D.Float(e.getX(), e.getY()));
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (currentShape == null) {
            return;
        }
        // Drag points are added with the model's graphics, unlike the first point added on press.
        currentShape.addPoint(model.getGraphics(),
                new Point2D.Float(e.getX(), e.getY()));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        boolean added = false;
        if (currentShape != null) {
            currentShape.releaseAt(model.getGraphics(),
                    new Point2D.Float(e.getX(), e.getY()));
            // A shape that is empty after release is neither stored nor given an undo entry,
            // though the model is still repainted.
            if (!currentShape.isEmpty()) {
                Color clr = null;
                if (Preferences.instance.joinShapes) {
                    if (shapeStarted) {
                        // The brush color and fill are copied before recognition replaces
                        // currentShape, so the recognized element can be given the stroke's style.
                        clr = new Color(brush.getColor().getRed(),
                                brush.getColor().getGreen(),
                                brush.getColor().getBlue(),
                                brush.getColor().getAlpha());
                        boolean fill = brush.isFilled();
                        currentShape = new OutlineBuilder(currentShape).recognize();
                        // When the stroke cut at least one existing item, the stroke itself is not
                        // added.
                        added = selectAt(currentShape);
                        DrawableElement cs = currentShape.getElement(false);
                        // Only these element types get the copied fill and color.
                        if (cs instanceof Board ||
                                cs instanceof ButtonView ||
                                cs instanceof ColorSpaceXyz ||
                                cs instanceof ColorSpaceLab ||
                                cs instanceof GridShape) {
                            ((FillableShape) cs).setFilled(fill);
                            ((FillableShape) cs).setColor(clr);
                        }
                    }
                }
                if (!added) {
                    currentShape.update();
                    selectedItems.add(currentShape);
                }
                if (undoManager != null) {
                    // The edit records the shape's current index in selectedItems and a clone of
                    // it.
                    undoManager.addEdit(new ListItemEdit(selectedItems,
                            selectedItems.indexOf(currentShape),
                            (Drawing) currentShape.clone(),
                            1));
                }
                MainFrame3.getInstance().refreshSidePanel();
            }
            model.repaint();
        }
        // Cleared after every release, so drags before the next press add no points.
        currentShape = null;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        CursorFactory.applyCursor(model, 1, 1);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        super.mouseExited(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        super.mouseMoved(e);
    }
}
