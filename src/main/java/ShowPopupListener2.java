import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPopupListener2 implements ActionListener
{
   final ToolPanel panel;
   public void actionPerformed(ActionEvent ee)
   {
      panel.popupButton.getComponentPopupMenu().show(TileCell.mainView, TileCell.mainView.getX(), TileCell.mainView.getY());
		MainFrame3.getInstance().getSidePanel().select(106);
   }
   ShowPopupListener2(ToolPanel panel)
   {
      this.panel = panel;
   }
}
