/*
 * Opens an edit dialog for a row of a series table when the row is double-clicked and writes the
 * edited values back. The handler reads the row's name, number and integer from columns 0 to 2,
 * along with the row's color, and passes them to a settings dialog. If the owner's action code is
 * still 3 after the dialog returns, it copies the edited color and values back into the owner and
 * the table.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

// This class responds to the user having double clicked on a row from the table 
// displaying a series.
class TableRowMouseListener implements MouseListener {

    final SeriesDialog owner;

    TableRowMouseListener(SeriesDialog seriesdialog) {
        owner = seriesdialog;
    }

    /**
     * This method does nothing.
     * @param mouseevent AWT event
     */
    public void mouseClicked(MouseEvent mouseevent) {
    }

    /**
     * This method does nothing.
     * @param mouseevent AWT event
     */
    public void mouseEntered(MouseEvent mouseevent) {
    }

    /**
     * This method does nothing.
     * @param mouseevent AWT event
     */
    public void mouseExited(MouseEvent mouseevent) {
    }

    public void mousePressed(MouseEvent mouseevent) {
    }

    public void mouseReleased(MouseEvent mouseevent) {
        // Only a release with a click count of 2 opens the dialog; a nonzero
        // ColorPickerDialog.mode skips this check and the row bounds check below.
        if (ColorPickerDialog.mode != 0 || mouseevent
                .getClickCount() == 2) {
            SeriesDialog.setRowIndex(owner, SeriesDialog.getTable(owner).getSelectedRow());
            if (ColorPickerDialog.mode != 0 || SeriesDialog.getRowIndex(owner) < owner.count) {
                SeriesDialog.setAction(owner, (byte) 3);
                // Columns 1 and 2 are parsed from their text, so a cell that is not a valid number
                // throws a NumberFormatException before the dialog opens.
                new ShapeSettingsDialog(owner, 
                (String) SeriesDialog.getTable(owner).getValueAt(SeriesDialog.getRowIndex(owner), 0), 
                Float.valueOf(SeriesDialog.getTable(owner).getValueAt(SeriesDialog.getRowIndex(owner), 1)
                    .toString()), 
                Integer.valueOf(SeriesDialog.getTable(owner).getValueAt(SeriesDialog.getRowIndex(owner), 2)
                    .toString()), 
                    owner.colors[SeriesDialog.getRowIndex(owner)], owner.getBounds()).setVisible(true);
                // The action was set to 3 just before the dialog, so this write-back runs only if
                // the action code is still 3 when setVisible returns.
                if (ColorPickerDialog.mode != 0 || SeriesDialog.getAction(owner) == 3) {
                // A new Color is built from the edited color's red, green, blue and alpha, so the
                // stored entry is a separate object from the one SeriesDialog holds.
                owner.colors[SeriesDialog.getRowIndex(owner)] = 
                    new Color(SeriesDialog.getColor(owner).getRed(), 
                        SeriesDialog.getColor(owner).getGreen(), 
                        SeriesDialog.getColor(owner).getBlue(), 
                        SeriesDialog.getColor(owner).getAlpha()); 
                SeriesDialog.getTable(owner).setValueAt(SeriesDialog.getEditedText(owner), 
                            SeriesDialog.getRowIndex(owner), 0);
                SeriesDialog.getTable(owner).setValueAt(SeriesDialog.getEditedFloat(owner), 
                            SeriesDialog.getRowIndex(owner), 1);
                SeriesDialog.getTable(owner).setValueAt(SeriesDialog.getEditedInteger(owner), 
                            SeriesDialog.getRowIndex(owner), 2);
                }
            }
        }
    }

}
