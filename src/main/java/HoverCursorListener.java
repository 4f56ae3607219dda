/*
 * Mouse handler for a popup menu: entering it resets the main view's cursor to the default arrow,
 * and leaving it refreshes all tile cells.
 */
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverCursorListener extends MouseAdapter
{
  final PopupMenuBase owner;

  HoverCursorListener(PopupMenuBase owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseExited(MouseEvent event)
  {
    TileCell.refreshAll();
  }

  @Override
  public void mouseEntered(MouseEvent event)
  {
    TileCell.mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
}
