/*
 * Shows the third popup button's menu over the main view at the view's own x and y, then
 * highlights side panel button 106.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPopupListener2 implements ActionListener
{
   final ToolPanel panel;
   public void actionPerformed(ActionEvent ee)
   {
      panel.thirdPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(106);
   }
   ShowPopupListener2(ToolPanel panel)
   {
      this.panel = panel;
   }
}
