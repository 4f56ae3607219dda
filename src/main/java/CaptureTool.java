/*
 * Lets the user place a captured image on the drawing through mouse releases, with the capture in
 * progress shared through the static activeInstance. A release with no open overlay opens an
 * ImageSource window at the click's screen position, keeps the click in component coordinates,
 * sets mode 0 and registers this tool as activeInstance. The next release, while that overlay is
 * still open, calls applyCapture. startSelection instead opens an overlay over an existing drawing
 * in mode 1, so that applyCapture swaps that drawing's image. After any attempt, even when no
 * image comes back, applyCapture hides, disposes and clears the overlay.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

public class CaptureTool extends AbstractController {

    /**
     * The drawing made in mode 0, or the one handed to startSelection in mode 1; applyCapture adds
     * or changes it.
     */
    private Drawing selection;
    /**
     * The open capture window, null when none is open; mouseReleased treats null as the cue to
     * start a new capture.
     */
    private ImageSource overlay;
    /**
     * mouseReleased sets this to the click in component coordinates, while startSelection sets it
     * to a screen position; mode 0 hands it to the new ImageShape.
     */
    private int originX = 0;
    private int originY = 0;
    /**
     * 0 makes applyCapture add a new shape; any other value (startSelection sets 1) replaces the
     * image of selection.
     */
    private byte mode = 0;
    /**
     * Static, so every CaptureTool sees the same capture in progress.
     */
    public static CaptureTool activeInstance;

    /**
     * With isPaused set, the method only reads the image and does nothing more with it.
     */
    public void applyCapture() {
        boolean paused = AbstractController.isPaused;
        CaptureTool instance = CaptureTool.activeInstance;
        if (!paused) {
            // Returns at once while activeInstance is null; startSelection does not set it, so an
            // earlier mouseReleased must have.
            if (instance == null) {
                return;
            }
            instance = this;
        }
        ImageSource source = instance.overlay;
        if (!paused) {
            if (source == null) {
                return;
            }
            source = CaptureTool.activeInstance.overlay;
        }
        // A null image skips all shape work but still reaches the closing of the overlay below.
        BufferedImage image = source.captureImage();
        if (!paused) {
            capture : {
                if (image != null) {
                    CaptureTool captureTool = this;
                    if (!paused) {
                        if (captureTool.mode == 0) {
                            // Built from the overlay and the click origin; if the new shape
                            // reports itself selected, nothing is added and control jumps to
                            // closing the overlay.
                            ImageShape shape = new ImageShape(this.overlay, this.originX, this.originY);
                            if (paused) {
                                return;
                            }
                            if (shape.isSelected()) break capture;
                            this.selection = new Drawing(shape);
                            this.selection.update();
                            this.selectedItems.add(this.selection);
                            captureTool = this;
                            if (!paused) {
                                if (captureTool.undoManager != null) {
                                    // The edit keeps the drawing's index in selectedItems and a
                                    // clone taken right after it was added.
                                    this.undoManager.addEdit(new ListItemEdit(this.selectedItems, this.selectedItems.indexOf(this.selection), (Drawing)this.selection.clone(), 1));
                                }
                                captureTool = this;
                            }
                            captureTool.model.repaint();
                            // Mode 0 ends here; the image swap below runs for any other mode.
                            if (!paused) break capture;
                        }
                        captureTool = this;
                    }
                    // The swap keeps the drawing's first point in place: undo the rotation, swap
                    // the image, rotate back, then shift by however far that point moved.
                    float rotation = captureTool.selection.getRotation();
                    Point2D.Float point = this.selection.getPoints()[0];
                    Point2D.Float savedPt = new Point2D.Float(point.x, point.y);
                    this.selection.rotate(Float.valueOf(-rotation));
                    ImageShape imgShape = (ImageShape)this.selection.getElement(false);
                    imgShape.setImage(image);
                    // The origin is the image size plus 16 on each axis, so a 200 by 100 image
                    // gives 216, 116.
                    imgShape.setOrigin(image.getWidth() + 16, image.getHeight() + 16);
                    imgShape.copyFrom(this.overlay);
                    this.selection.update();
                    this.selection.rotate(Float.valueOf(rotation));
                    point = this.selection.getPoints()[0];
                    Point2D.Float newPt = new Point2D.Float(point.x, point.y);
                    // For example, a saved point (100, 50) and a new point (96, 58) give a shift
                    // of (4, -8), which puts the point back at (100, 50).
                    float dx = savedPt.x - newPt.x;
                    float dy = savedPt.y - newPt.y;
                    this.selection.translate(dx, dy);
                    CaptureTool captureTool2 = this;
                    if (!paused) {
                        if (captureTool2.undoManager != null) {
                            this.undoManager.addEdit(new ListItemEdit(this.selectedItems, this.selectedItems.indexOf(this.selection), (Drawing)this.selection.clone(), 1));
                        }
                        captureTool2 = this;
                    }
                    captureTool2.model.repaint();
                }
            }
            // Clears activeInstance's overlay rather than this one's, so the next release starts a
            // new capture.
            CaptureTool.activeInstance.overlay.hideToolWindow();
            CaptureTool.activeInstance.overlay.dispose();
            CaptureTool.activeInstance.overlay = null;
        }
    }

    /**
     * Places the overlay at the drawing's rounded first point converted to screen coordinates, so
     * a point (10.4, 20.6) in a model at screen (300, 200) gives (310, 221).
     */
    public void startSelection(Drawing drawing) {
        boolean paused = AbstractController.isPaused;
        this.mode = 1;
        this.selection = drawing;
        ImageShape shape = (ImageShape)this.selection.getElement(false);
        Point loc = new Point(0, 0);
        // loc becomes the screen position of the model's top left corner.
        SwingUtilities.convertPointToScreen(loc, this.model);
        this.originX = Math.round(this.selection.getPoints()[0].x);
        this.originY = Math.round(this.selection.getPoints()[0].y);
        this.originX += loc.x;
        this.originY += loc.y;
        this.overlay = new ImageSource(this.originX, this.originY, shape.getOrigin().x, shape.getOrigin().y, shape.getRawData());
        this.overlay.setLocation(this.originX, this.originY);
        this.overlay.setVisible(true);
        // The shared popup count goes up only while isPaused is set.
        if (paused) {
            int count = PopupMenuBase.popupCount;
            PopupMenuBase.popupCount = count + 1;
        }
    }

    /**
     * Presses and drags are ignored; releases alone drive a capture.
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        boolean paused = AbstractController.isPaused;
        CaptureTool instance = CaptureTool.activeInstance;
        pending : {
            if (!paused) {
                if (instance == null) {
                    // With no active capture, control falls through to opening a new one.
                    break pending;
                }
                instance = CaptureTool.activeInstance;
            }
            if (paused) {
                instance.applyCapture();
                return;
            }
            // An active tool whose overlay is already closed also falls through and starts a new
            // capture.
            if (instance.overlay != null) {
                instance = CaptureTool.activeInstance;
                instance.applyCapture();
                return;
            }
        }
        Point loc = new Point(0, 0);
        SwingUtilities.convertPointToScreen(loc, this.model);
        this.originX = e.getX();
        this.originY = e.getY();
        // For example, a model at screen (200, 100) and a click at (30, 40) open the overlay at
        // (230, 140), while originX and originY keep (30, 40) for the ImageShape.
        this.overlay = new ImageSource(this.originX + loc.x, this.originY + loc.y, 150, 80);
        this.overlay.setVisible(true);
        // Registered only after the overlay exists, so the next release finds it open and finishes
        // the capture.
        CaptureTool.activeInstance = this;
        this.mode = 0;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
        CursorFactory.applyCursor(this.model, 16, 4);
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
