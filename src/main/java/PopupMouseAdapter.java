/*
 * Records every mouse press as the owning image panel's drag origin, and for the right button
 * only, shows the owner's popup handler at the press location over the given panel.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class PopupMouseAdapter extends MouseAdapter {
    final ImagePanel2 owner;
    private final JPanel panel;

    PopupMouseAdapter(final ImagePanel2 owner, final JPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        // Set before the button check, so left and middle presses also update the origin.
        ImagePanel2.setDragOriginOf(this.owner, e.getPoint());
        if (e.getButton() != MouseEvent.BUTTON3) {
            	return;
        }
        ImagePanel2.handlerOf(this.owner).show(this.panel, e.getX(), e.getY());
    }
}
