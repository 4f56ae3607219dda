/*
 * Passes the newly selected index of a JList to the owning ColorEditorPanel whenever the selection
 * changes.
 */
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler
  implements ListSelectionListener
{
  final ColorEditorPanel owner;

  ListSelectionHandler(ColorEditorPanel owner)
  {
    this.owner = owner;
  }

  public void valueChanged(ListSelectionEvent event) {
    int selection = ((JList)event.getSource()).getSelectedIndex();
    // getSelectedIndex returns -1 when nothing is selected, so a cleared selection is ignored.
    if (selection != -1)
      ColorEditorPanel.selectIndex(this.owner, selection);
  }
}
