/*
 * Sets the paint canvas's alpha to 0.8 and repaints it so the new value shows; all the work goes
 * through the view, not the ContextMenu2 owner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomActionListener implements ActionListener {

    final ContextMenu2 owner;
    private final PaintCanvas view;

    ZoomActionListener(ContextMenu2 owner, PaintCanvas view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.setAlpha(0.8f);
        view.repaint();
    }
}
