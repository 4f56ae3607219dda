/*
 * Menu action that empties the given PaintCanvas's text and repaints it so the cleared state shows
 * at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTextListener implements ActionListener {
    final ContextMenu2 owner;
    private final PaintCanvas panel;

    ClearTextListener(ContextMenu2 menu, PaintCanvas panel) {
        owner = menu;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.setText("");
        panel.repaint();
    }
}
