/*
 * Applies a font dialog's choices to a paint canvas and closes the dialog. The font name comes
 * from the list selection, the text color from the dialog's accent color and the size from the
 * size combo, and the canvas is then repainted.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;

class SelectionConfirmListener implements ActionListener {
    final FontSettingsDialog owner;
    private final JList list;
    private final PaintCanvas target;

    SelectionConfirmListener(final FontSettingsDialog owner, final JList list,
                             final PaintCanvas target) {
        this.owner = owner;
        this.list = list;
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        // With no selection, or a null accent color, the canvas keeps its current value for that
        // setting.
        if (this.list.getSelectedValue() != null) {
            this.target.setFontName(this.list.getSelectedValue().toString());
        }
        if (this.owner.accentColor != null) {
            this.target.setTextColor(this.owner.accentColor);
        }
        // The size is always applied; a combo item that is not an integer, such as "12.5", makes
        // parseInt throw before repaint and dispose run.
        this.target.setFontSize(
                Integer.parseInt(this.owner.sizeCombo.getSelectedItem().toString()));
        this.target.repaint();
        this.owner.dispose();
    }
}
