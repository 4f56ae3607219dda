/*
 * Sets a ShapeCanvas's paint to solid gray when an action fires and repaints it so the new fill
 * appears at once.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrayFillListener
  implements ActionListener
{
  final ContextMenu3 owner;
  private final ShapeCanvas fillPanel;

  GrayFillListener(ContextMenu3 owner, ShapeCanvas fillPanel)
  {
    this.owner = owner;
    this.fillPanel = fillPanel;
  }

  public void actionPerformed(ActionEvent event) {
    this.fillPanel.setPaint(Color.GRAY);
    this.fillPanel.repaint();
  }
}
