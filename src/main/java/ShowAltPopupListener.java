/*
 * Shows the alternate popup button's menu over the main view at the view's own x and y, then
 * highlights side panel button 77.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAltPopupListener implements ActionListener
{
   final ToolPanel panel;
   public void actionPerformed(ActionEvent ee)
   {
      panel.altPopupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().highlightButton(77);
   }
   ShowAltPopupListener(ToolPanel panel)
   {
      this.panel = panel;
   }
}
