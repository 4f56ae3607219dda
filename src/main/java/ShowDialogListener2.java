/*
 * Opens a 400 by 150 opacity dialog for the canvas, placed at the centre of the screen buffer area
 * by taking off half its size (200 and 75), then repaints the canvas.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogListener2 implements ActionListener
{
   final ContextMenu2 owner;
	private final PaintCanvas parent;

   
   ShowDialogListener2(ContextMenu2 owner, PaintCanvas parent)
   {
      this.owner = owner;
		this.parent = parent;
   }
   
   public void actionPerformed(ActionEvent a)
   {
      OpacityDialog gd;
		gd = new OpacityDialog(parent);
      gd.setLocation(ScreenBuffer.width/2 - 200, ScreenBuffer.height/2 - 75);
      gd.setSize(400, 150);
      gd.setVisible(true);
      // The canvas repaint runs once setVisible returns.
      parent.repaint();
   }
}
