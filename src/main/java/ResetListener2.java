/*
 * Sets the canvas alpha back to 1.0, fully opaque, and then repaints the canvas so the change
 * shows.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener2
implements ActionListener {
    private final PaintCanvas canvas;
    final ContextMenu2 menu;

    ResetListener2(ContextMenu2 contextMenu2, PaintCanvas paintCanvas) {
        this.menu = contextMenu2;
        this.canvas = paintCanvas;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.canvas.setAlpha(1.0f);
        this.canvas.repaint();
    }
}
