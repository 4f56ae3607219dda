/*
 * Switches the shape canvas to the MODE_NONE mode, rebuilds its shape and repaints it. The mode is
 * set first, so updateShape runs after the mode change.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderValueActionListener implements ActionListener {

    final ContextMenu3 owner;
    private final ShapeCanvas view;

    SliderValueActionListener(ContextMenu3 owner, ShapeCanvas view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.setMode(ShapeCanvas.MODE_NONE.intValue());
        view.updateShape();
        view.repaint();
    }
}
