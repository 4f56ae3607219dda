/*
 * Handles a radio menu choice by hiding the popup window and collapsing its context, then showing
 * or re-showing panels depending on MainFrame3.guard. Finally it sets tool 95 and a level taken
 * from the chosen item's action command in the shared Preferences.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class TabMenuListener implements ActionListener
{
    final PopupWindow tab;
    
    
    TabMenuListener (PopupWindow tab)
    {
        this.tab = tab;
    }
    
    
    @Override
    public void actionPerformed (ActionEvent actionEvent)
    {
        PopupWindow.getSelf (tab).setVisible (false);
        PopupWindow.getContext (tab).setExpanded (false);
        PopupMenuBase tabContext = PopupWindow.getContext (tab);
        // With a nonzero guard the context is simply shown; with guard 0 the listener and then the
        // context are each hidden and shown again, which is skipped when the context is null.
        boolean guard = MainFrame3.guard == 0;
            if (!guard) tabContext.setVisible (true);
            else
            {
                if (tabContext != null)
                {
                    PopupWindow.getListener (tab).setVisible (false);
                    PopupWindow.getListener (tab).setVisible (true);
                    PopupWindow.getContext (tab).setVisible (false);
                    PopupWindow.getContext (tab).setVisible (true);
                }
            }
        Preferences properties = Preferences.instance;
        properties.setTool (95);
        // The event source must be a JRadioButtonMenuItem whose action command is integer text;
        // otherwise the cast or valueOf throws.
        int n = Integer.valueOf (
            ((JRadioButtonMenuItem)actionEvent.getSource ()).getActionCommand ()
        ).intValue ();
        properties.setLevel (n);
    }
}
