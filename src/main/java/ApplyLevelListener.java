/*
 * Handles a menu action by switching the canvas to triangle mode, rebuilding its shape for that
 * mode and repainting it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyLevelListener implements ActionListener
{
   final ContextMenu3 owner;
   private final ShapeCanvas panel;
   
   ApplyLevelListener(ContextMenu3 owner, ShapeCanvas panel)
   {
      this.owner = owner;
      this.panel = panel;
   }
   
public void actionPerformed(ActionEvent a)
   {
      panel.setMode(ShapeCanvas.MODE_TRIANGLE.intValue());
      // The shape is rebuilt before the repaint so the new mode is what gets drawn.
      panel.updateShape();
      panel.repaint();
   }
}
