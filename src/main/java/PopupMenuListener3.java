/*
 * Opens the options button's popup menu over TileCell.mainView, then highlights button 95 in the
 * main frame's side panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuListener3 implements ActionListener
{
    final ToolPanel toolBarPanel;


    PopupMenuListener3 (ToolPanel toolBarPanel)
    {
        this.toolBarPanel = toolBarPanel;
    }
    

    @Override
    public void actionPerformed (ActionEvent e)
    {
        // show takes coordinates in the invoker's space, so passing the view's own x and y offsets
        // the menu from the view's corner by the view's position in its parent.
        toolBarPanel.optionsPopupButton.
            getComponentPopupMenu ().
                show (TileCell.mainView, TileCell.mainView.getX (), TileCell.mainView.getY ());
        MainFrame3.getInstance ().getSidePanel ().highlightButton (
            95);
    }
    
}
