import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuListener3 implements ActionListener
{
    final ToolBarPanel toolBarPanel;


    PopupMenuListener3 (ToolBarPanel toolBarPanel)
    {
        this.toolBarPanel = toolBarPanel;
    }
    

    @Override
    public void actionPerformed (ActionEvent e)
    {
        toolBarPanel.valueButton.
            getComponentPopupMenu ().
                show (MainView.component, MainView.component.getX (), MainView.component.getY ());
        EditorWindow.getInstance ().getSidePanel ().setPropertyId (
            95);
    }
    
}
