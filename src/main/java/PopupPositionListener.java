/*
 * Action that toggles a JWindow popup owned by a ToolbarPanel4 and places it beside the panel's
 * last button. With DebugFlags2.enabled false, a click while the window is visible only hides it.
 * Otherwise the window is placed by orientation. For ORIENTATION_X it goes below the button. For
 * ORIENTATION_Y it goes left of the panel when the separator is at the top, and right of the
 * button otherwise, with bottom edges aligned in both cases. With the flag set, the toggle is
 * skipped and only the right-of-button placement can apply. Every path that shows the window also
 * makes it always-on-top.
 */
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JWindow;

class PopupPositionListener implements ActionListener {
    final ToolbarPanel4 self;

    PopupPositionListener(ToolbarPanel4 panel){
        this.self = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        boolean varFlag = DebugFlags2.enabled;
        ToolbarPanel4 popup = self;
        if (!varFlag) {
            // A click while the popup is showing only hides it
            if (ToolbarPanel4.getPopupWindow(popup).isVisible()) {
                ToolbarPanel4.getPopupWindow(self).setVisible(false);
                if (!varFlag) {
                    return;
                }
            }
            popup = self;
        }

        // Screen coordinates of the last button anchor every placement below; getLocationOnScreen
        // throws IllegalComponentStateException if the button is not showing.
        Point loc = ToolbarPanel4.getLastButton(popup).getLocationOnScreen();
        int orientation = self.getOrientation();
        byte orientationX = PopupMenuBase.ORIENTATION_X;

        // Position based on orientation and alignment
        if (!varFlag) {
            if (orientation == orientationX) {
                JWindow window = ToolbarPanel4.getPopupWindow(self);
                int x = loc.x;
                // Places the window 10 pixels under the button: a button at y 200 with height 30
                // puts the window's top at 240.
                int y = loc.y + ToolbarPanel4.getLastButton(self).getHeight() + 10;
                window.setLocation(x, y);
                if (!varFlag) {
                    // The window is already positioned, so it is raised and shown and the handler
                    // ends here.
                    ToolbarPanel4.getPopupWindow(self).setAlwaysOnTop(true);
                    ToolbarPanel4 popupWindow2 = self;
                    ToolbarPanel4.getPopupWindow(popupWindow2).setVisible(true);
                    return;
                }
            }

            ToolbarPanel4 o = self;
            if (varFlag) {
                ToolbarPanel4.getPopupWindow(o).setVisible(true);
                return;
            }

            // Reload the orientation and switch the comparison to ORIENTATION_Y for the vertical
            // case below.
            orientation = o.getOrientation();
            orientationX = PopupMenuBase.ORIENTATION_Y;
        }

        if (orientation == orientationX) {
            ToolbarPanel4 sepFlagPopup = self;
            if (!varFlag) {
                byte value = sepFlagPopup.getSeparatorPosition();
                if (value == PopupMenuBase.SEPARATOR_TOP) {
                    JWindow window = ToolbarPanel4.getPopupWindow(self);

                    double locX = self.getLocationOnScreen().getX();
                    // The window's right edge meets the panel's left edge: panel x 500 and window
                    // width 120 give x 380.
                    int adjustedX = (int) locX - (int) ToolbarPanel4.getPopupWindow(self).getSize().getWidth();
                    // The window's bottom lines up with the button's bottom: button y 200, height
                    // 30 and window height 90 give y 140.
                    double locY = loc.y + ToolbarPanel4.getLastButton(self).getHeight() - ToolbarPanel4.getPopupWindow(self).getSize().getHeight();
                    int adjustedY = (int) locY;
                    window.setLocation(adjustedX, adjustedY);
                    if (!varFlag) {
                        ToolbarPanel4.getPopupWindow(self).setAlwaysOnTop(true);
                        ToolbarPanel4 popupWindow2 = self;
                        ToolbarPanel4.getPopupWindow(popupWindow2).setVisible(true);
                        return;
                    }
                }
                sepFlagPopup = self;
            }

            JWindow window = ToolbarPanel4.getPopupWindow(sepFlagPopup);
            // The window sits 4 pixels right of the button: button x 300 and width 40 give x 344.
            // The y value uses the same bottom alignment as the separator-top case.
            int x = loc.x + ToolbarPanel4.getLastButton(self).getWidth() + 4;
            int y = (int) (loc.y + ToolbarPanel4.getLastButton(self).getHeight() - ToolbarPanel4.getPopupWindow(self).getSize().getHeight());
            window.setLocation(x, y);
        }

        // Reached when no placement above returned, including orientations matching neither case,
        // where the window is shown at its previous location.
        ToolbarPanel4.getPopupWindow(self).setAlwaysOnTop(true);
        ToolbarPanel4 popupWindow3 = self;
        ToolbarPanel4.getPopupWindow(popupWindow3).setVisible(true);
    }
}
