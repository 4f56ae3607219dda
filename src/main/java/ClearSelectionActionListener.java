/*
 * When fired, clears the overlay panel's mask by giving it a fresh empty Area, then repaints so
 * none of the old mask stays on screen.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Area;

class ClearSelectionActionListener implements ActionListener {

    final ColorDialog owner;
    private final ScreenOverlayPanel view;

    ClearSelectionActionListener(ColorDialog owner, ScreenOverlayPanel view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.setMaskArea(new Area());
        view.repaint();
    }
}
