/*
 * An AWT canvas that lets the user edit a LabelPolygon's points with the mouse and draws the
 * labels double-buffered. A separate thread runs run(), taking old-style AWT Events from the
 * EventHandoff one at a time, changing the polygon's points and repainting directly through
 * repaintCanvas. paint draws every label into an off-screen image, then copies that image to the
 * screen in one step.
 */
import java.awt.Canvas;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class DrawingCanvas extends Canvas implements Runnable {

    private static final long serialVersionUID = -8834631155360056115L;
    /**
     * Off-screen buffer, created at the canvas size on the first paint while LabelPolygon.enabled
     * is false, then reused.
     */
    Image image;

    LabelPolygon renderer;
    EventHandoff source;

    public DrawingCanvas(EventHandoff source, LabelPolygon renderer) {
        this.source = source;
        this.renderer = renderer;
    }

    @Override
    public void paint(Graphics g) {
        Image image = this.image;
        if (!LabelPolygon.enabled) {
            if (image == null) {
                this.image = createImage(size().width, size().height);
            }
            image = this.image;
        }
        Graphics gfx = image.getGraphics();
        gfx.clearRect(0, 0, size().width, size().height);
        renderer.drawLabels(gfx);
        g.drawImage(this.image, 0, 0, null);
    }

    @Override
    public void update(Graphics g) {
        paint(g);
    }

    public void repaintCanvas() {
        // Paints synchronously on the calling thread, so each handled event shows at once rather
        // than after a queued repaint.
        update(getGraphics());
    }

    // Mouse down adds a point where none is near, drag moves a point,
    // release with shift held removes the selected point.
    @Override
    public void run() {
        // The flag is read once: if LabelPolygon.enabled is set when the thread starts, a mouse
        // down only repaints and every other event is skipped for the life of the loop.
        boolean work = LabelPolygon.enabled;
        while (true) {
            Event e = source.take();
            if (e.id == Event.MOUSE_DOWN) {
                // A result of -1 means no point is near the click; a press near an existing point
                // adds nothing.
                int point = renderer.nearestPoint(e.x, e.y);
                if (!work) {
                    if (point != -1)
                        continue;
                    renderer.addPoint(e.x, e.y);
                }
                repaintCanvas();
                if (!work)
                    continue;
            }
            if (work)
                continue;
            if (e.id == Event.MOUSE_DRAG) {
                renderer.movePoint(e.x, e.y);
                repaintCanvas();
                continue;
            }
            if (e.id != Event.MOUSE_UP)
                continue;
            boolean shiftDown = e.shiftDown();
            if (shiftDown) {
                renderer.removeSelectedPoint();
                repaintCanvas();
            }
        }
    }
}
