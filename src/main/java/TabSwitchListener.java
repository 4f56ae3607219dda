import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class TabSwitchListener implements ActionListener {
    final TabSwitcher self;

    TabSwitchListener(TabSwitcher tab){
        this.self = tab;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        TabSwitcher.getSelf(self).setVisible(false);
        TabSwitcher.getContext(self).setExpanded(false);

        PopupMenuBase tabContext = TabSwitcher.getContext(self);
        int guardFlag = OptionsPopupMenu.guard;

        if (guardFlag == 0) {
            if (tabContext != null) {
                TabSwitcher.getListener(self).setVisible(false);
                TabSwitcher.getListener(self).setVisible(true);
                TabSwitcher.getContext(self).setVisible(false);
                tabContext = TabSwitcher.getContext(self);
                tabContext.setVisible(true);
            }
        } else {
            tabContext.setVisible(true);
        }

        Preferences prefs = Preferences.instance;
        prefs.setCode(95);
        JRadioButtonMenuItem menu = (JRadioButtonMenuItem) e.getSource();
        String index = menu.getActionCommand();
        int idx = Integer.valueOf(index);
        prefs.setIndex(idx);
    }
}
