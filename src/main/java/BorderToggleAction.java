/*
 * Swing action listener that flips the owning toolbar's dragging flag and shows that state on its
 * second toggle control with a lowered bevel border.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

class BorderToggleAction implements ActionListener {
    final ToolbarFrame toolbar;

    BorderToggleAction(ToolbarFrame toolbar) { this.toolbar = toolbar; }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int n;
        // With the guard at zero the flag is inverted; otherwise the current value is written back
        // unchanged.
        final boolean isDragging = ((n = MainFrame3.guard) == 0) ? (ToolbarFrame.isDragging(this.toolbar) ^ true) : ToolbarFrame.isDragging(this.toolbar);
        ToolbarFrame.setDragging(this.toolbar, isDragging);
        if (n == 0) {
            // Bevel type 1 is a lowered border; when not dragging, control falls through to the
            // null border below and the control shows no border.
            if (ToolbarFrame.isDragging(this.toolbar)) {
                ToolbarFrame.getSecondToggle(this.toolbar).setBorder(BorderFactory.createBevelBorder(1));
                if (n == 0) {
                    return;
                }
            }
        }
        ToolbarFrame.getSecondToggle(this.toolbar).setBorder(null);
    }
}
