/*
 * Sets the shape canvas to half opacity when the menu action fires, then repaints it so the new
 * alpha shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HalfAlphaActionListener implements ActionListener {

    final ContextMenu3 menu;

    private final ShapeCanvas canvas;

    HalfAlphaActionListener(ContextMenu3 aMenu, ShapeCanvas aCanvas) {
        menu = aMenu;
        canvas = aCanvas;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        canvas.setAlpha(0.5f);
        canvas.repaint();
    }
}
