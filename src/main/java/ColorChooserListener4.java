/*
 * Opens a color chooser for a PaintCanvas, starting at red and titled with text looked up in the
 * owning ContextMenu2's properties, and applies the chosen color as the canvas paint.
 */
import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorChooserListener4
  implements ActionListener
{
  final ContextMenu2 owner;
  private final PaintCanvas target;
  private static final String titleKey = "".intern();

  ColorChooserListener4(ContextMenu2 owner, PaintCanvas target) {
    this.owner = owner;
    this.target = target;
  }

  public void actionPerformed(ActionEvent event) {
    Color selectedColor = JColorChooser.showDialog(this.target.getConfig(), 
      ContextMenu2.getProperties(this.owner).getProperty(titleKey), Color.red);
    // showDialog returns null when the chooser is cancelled, so the paint is kept; the canvas is
    // repainted either way.
    if (selectedColor != null)
      this.target.setPaint((Paint) selectedColor);
    this.target.repaint();
  }
}
