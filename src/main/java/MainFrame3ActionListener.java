import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.UIManager;

/**
 * Language and theme items of the tools menu. Modes 1 to 4 choose the display language
 * (1 the default one) and reload the texts of the main window; mode 5 chooses the light and
 * mode 6 the dark theme, kept in the preferences.
 */
class MainFrame3ActionListener implements ActionListener {

    final DrawingPanel view;
    final int mode;

    MainFrame3ActionListener(DrawingPanel view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainFrame3 frame = MainFrame3.getInstance();
        // Any mode up to 4 counts as a language choice.
        if (mode <= 4) {
            DisplayInfo display = DisplayInfo.getInstance();
            int previousIndex = display.getDisplayIndex();
            // Modes 1 to 4 become display indices 0 to 3. The old index is kept so reload can move
            // folders.
            display.setDisplayIndex(mode - 1);
            frame.reload(previousIndex);
        } else {
            Preferences preferences = Preferences.instance;
            // Mode 5 gives false and mode 6 gives true.
            preferences.darkTheme = mode == 6;
            // This marks the preferences as changed so the theme is kept.
            preferences.modified = true;
            frame.getContentPanel().setBackground(
                    preferences.darkTheme ? Color.DARK_GRAY : UIManager.getColor("Panel.background"));
            frame.getContentPanel().repaint();
        }
        if (view != null)
            view.repaint();
    }
}
