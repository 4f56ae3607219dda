/*
 * Applies the opacity level chosen in an OpacityDialog to a PaintCanvas, repaints the canvas so
 * the change shows, then disposes the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAndCloseListener2
  implements ActionListener
{
  final OpacityDialog dialog;
  private final PaintCanvas panel;

  ApplyAndCloseListener2(OpacityDialog dialog, PaintCanvas panel)
  {
    this.dialog = dialog;
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent event) {
    this.panel.setAlpha(OpacityDialog.getLevel(this.dialog));
    this.panel.repaint();
    this.dialog.dispose();
  }
}
