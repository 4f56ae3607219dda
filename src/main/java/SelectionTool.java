/*
 * Mouse controller that builds drawing shapes and commits them to the selected items with an undo
 * record. A press with no shape in progress creates a shape for the current tool code. Four codes
 * commit right after begin; the others keep collecting points on later presses until addPoint
 * reports the shape is done. Mouse moves draw a preview into an off-screen buffer and copy only
 * the changed area to the canvas. A shape is only continued while the model's mode still equals
 * the mode recorded at its start.
 */
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * SelectionTool is a subclass of AbstractController
 */
public class SelectionTool extends AbstractController {

    /**
     * The shape being built; set to null after the commit paths in mousePressed and finishShape.
     */
    private Drawing shape;

    /**
     * A scratch image the size of the canvas for previews; null makes the next move allocate a
     * fresh one.
     */
    private BufferedImage buffer;
    /**
     * Starts true, so the first press begins a shape; begin, addPoint and updatePoint overwrite
     * it.
     */
    private boolean inside = true;
    /**
     * Model mode at the start of the shape; moves and presses are ignored once the model's mode
     * differs.
     */
    private byte mode = 0;

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);

    }

    @Override
    public void mouseExited(MouseEvent e) {
        super.mouseExited(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Dropping the buffer makes the next move allocate it again at the current canvas size.
        buffer = null;
        CursorFactory.applyCursor(model, 19, 1);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (inside == true || mode != model.getMode()) return;

        Rectangle bounds = null;
        if (buffer == null) {
            model.setFlag(true);
            buffer = new BufferedImage( model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);

            Point2D.Float p = new Point2D.Float( e.getX(), e.getY());
            inside = shape.updatePoint( model.getGraphics(), p, false);
            // On the first move there is no earlier preview to erase, so only the shape's own
            // bounds are redrawn.
            bounds = shape.getBounds();
        } else {
            // The old bounds are copied before updatePoint changes the shape, so the redrawn area
            // also covers where the previous preview was.
            Rectangle bounds1 = (Rectangle) shape.getBounds().clone();

            Point2D.Float p = new Point2D.Float(e.getX(), e.getY() );
            inside = shape.updatePoint( model.getGraphics(), p, false);

            Rectangle bounds2 = shape.getBounds();
            bounds = ShapeUtils.unionRect(bounds1, bounds2);
        }

        // draw temporary shape at buffer
        Graphics2D g2 = (Graphics2D)buffer.getGraphics();
        // The base image goes down first, then the shape, then the foreground, so the preview sits
        // between them.
        g2.drawImage( ScreenBuffer.image, 0, 0, null);
        shape.draw( g2, false );
        state.paintForeground( buffer.getGraphics() );
        g2.dispose();

        Point offset = new Point();
        // Cuts the changed area out of the buffer and stores its position in offset; a null result
        // means nothing is copied to the canvas.
        BufferedImage capture = ShapeUtils.cropImage( buffer, bounds, offset, model.getWidth(), model.getHeight());
        if (capture != null) {
            // copy the changed area onto the canvas
            Graphics2D g = (Graphics2D)model.getGraphics();
            g.drawImage( capture, offset.x, offset.y, null);
            g.dispose();
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {

        if (inside == true) {
            mode = model.getMode();
            // A tool code not listed here keeps whatever shape is held; if none is held,
            // shape.begin throws NullPointerException.
            switch( view.tool ) {
                case 0x3d:
                    shape = new ArcElement( view.color, view.lineWidth, view.fillMode );
                    break;
                case 0x3c:
                    shape = new ImageElement( view.color, view.lineWidth, view.fillColor, view.fillMode );
                    break;
                case 0x3e:
                    shape = new HslColorModel( view.color, view.lineWidth, view.fillColor, view.fillMode, view.style );
                    break;
                case 0x42:
                    shape = new GroupDrawing( view.color, _patrons );
                    this.inside = shape.begin(new Point2D.Float(e.getX(), e.getY()));
                    commitShape();
                    return;
                case 0x41:
                    shape = new FormulaElement( view.color, _patrons );
                    this.inside = shape.begin(new Point2D.Float(e.getX(), e.getY()));
                    commitShape();
                    return;
                case 0x40:
                    shape = new ImageDrawing( view.color );
                    this.inside = shape.begin(new Point2D.Float(e.getX(), e.getY()));
                    commitShape();
                    return;
                case 0x3f:
                    shape = new CmykColorModel( view.color, _patrons );
                    this.inside = shape.begin(new Point2D.Float(e.getX(), e.getY()));
                    commitShape();
                    return;
                default:
                    break;
            }
            this.inside = shape.begin(new Point2D.Float(e.getX(), e.getY()));
            return;
        }

        // While a shape is in progress, each press adds a point. A false result keeps collecting
        // points; true commits the shape and clears it.
        if (inside == false && mode == model.getMode()) {
            inside = shape.addPoint( model.getGraphics(), new Point2D.Float(e.getX(), e.getY()) );

            if (inside == false) {
                return;
            }
            
            commitShape();
            buffer = null;
            shape = null;
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
    }

    /**
     * Adds the shape to the selected items and records an undo edit that holds its index and a
     * clone of the shape. It then refreshes the side panel and repaints.
     */
    private void commitShape() {
        selectedItems.add( shape );

        // add to undoManager
        if (undoManager != null) {
            undoManager.addEdit( new ListItemEdit( selectedItems, selectedItems.indexOf( shape ), (Drawing) shape.clone(), 1 ));
        }

        MainFrame3.getInstance().refreshSidePanel();
        this.model.repaint();
    }

    /**
     * Ends the current shape on request. An HslColorModel is committed only if isComplete reports
     * true; otherwise it is discarded. Either way the state is reset for the next shape.
     */
    public void finishShape() {
        if (inside == true || mode != model.getMode()) return;
        if (shape == null) return;
        shape.finish();

        if (shape instanceof HslColorModel) {
            if( ((HslColorModel)shape).isComplete() == true ) {
                commitShape();
            }
            inside = true;
            buffer = null;
            shape = null;
        } else {
            commitShape();
            inside = true;
            buffer = null;
            shape = null;
        }
    }

    // strings are stored XOR-masked with a five-value key
    private static String decode(String s) {
        // Each character is XORed with a key that cycles every five positions, and the result is
        // interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 99;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Passed to the constructors of four shape types.
     */
    private static final String _patrons = decode("");
}
