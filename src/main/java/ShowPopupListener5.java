/*
 * Shows the stroke button's component popup menu aligned with the button's left edge and five
 * pixels below its bottom edge.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPopupListener5
  implements ActionListener
{
  final ColorPalettePopup owner;

  ShowPopupListener5(ColorPalettePopup owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    this.owner.strokeButton.getComponentPopupMenu().show(this.owner.strokeButton, 0, this.owner.strokeButton.getHeight() + 5);
  }
}
