/*
 * Sets the shape canvas's alpha to 0.8 and repaints it, which leaves it slightly transparent.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetOpacityListener implements ActionListener {
    final ContextMenu3 owner;
    private final ShapeCanvas panel;

    SetOpacityListener(ContextMenu3 menu, ShapeCanvas panel) {
        owner = menu;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.setAlpha(0.8F);
        panel.repaint();
    }
}
