/*
 * Radio menu item action that hides the popup window and collapses its context menu. When the
 * guard is zero, it also re-shows the listener and context components. It then records tool 95 and
 * the item's action command, parsed as an integer, in the shared Preferences.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class TabSwitchListener implements ActionListener {
    final PopupWindow self;

    TabSwitchListener(PopupWindow tab){
        this.self = tab;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        PopupWindow.getSelf(self).setVisible(false);
        PopupWindow.getContext(self).setExpanded(false);

        PopupMenuBase tabContext = PopupWindow.getContext(self);
        int guardFlag = OptionsPopupMenu.guard;

        if (guardFlag == 0) {
            if (tabContext != null) {
                // Turning visibility off and then on makes each component go through hide and then
                // show, ending visible.
                PopupWindow.getListener(self).setVisible(false);
                PopupWindow.getListener(self).setVisible(true);
                PopupWindow.getContext(self).setVisible(false);
                tabContext = PopupWindow.getContext(self);
                tabContext.setVisible(true);
            }
        } else {
            tabContext.setVisible(true);
        }

        Preferences prefs = Preferences.instance;
        prefs.setTool(95);
        JRadioButtonMenuItem menu = (JRadioButtonMenuItem) e.getSource();
        String index = menu.getActionCommand();
        // The action command must be an integer string such as "3"; otherwise Integer.valueOf
        // throws NumberFormatException, and prefs keeps the tool change but not the value.
        int idx = Integer.valueOf(index);
        prefs.setValue(idx);
    }
}
