import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class TabMenuListener implements ActionListener
{
    final TabView tab;
    
    
    TabMenuListener (TabView tab)
    {
        this.tab = tab;
    }
    
    
    @Override
    public void actionPerformed (ActionEvent actionEvent)
    {
        TabView.getSelf (tab).setVisible (false);
        TabView.getContext (tab).setExpanded (false);
        PopupMenuBase tabContext = TabView.getContext (tab);
        boolean guard = AppSettings.guard == 0;
            if (!guard) tabContext.setVisible (true);
            else
            {
                if (tabContext != null)
                {
                    TabView.getListener (tab).setVisible (false);
                    TabView.getListener (tab).setVisible (true);
                    TabView.getContext (tab).setVisible (false);
                    TabView.getContext (tab).setVisible (true);
                }
            }
        EditorProperties properties = EditorProperties.current;
        properties.setPropertyId (95);
        int n = Integer.valueOf (
            ((JRadioButtonMenuItem)actionEvent.getSource ()).getActionCommand ()
        ).intValue ();
        properties.setPropertyValue (n);
    }
}
