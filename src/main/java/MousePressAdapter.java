/*
 * Records the point of each mouse press, in the source component's coordinates, as the owning
 * ToolbarFrame's drag origin.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressAdapter extends MouseAdapter {
  final ToolbarFrame owner;

  MousePressAdapter(ToolbarFrame owner) {
    this.owner = owner;
  }

  public void mousePressed(MouseEvent event) {
    ToolbarFrame.setDragOrigin(this.owner, event.getPoint());
  }
}
