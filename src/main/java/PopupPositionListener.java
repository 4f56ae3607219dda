import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JWindow;

class PopupPositionListener implements ActionListener {
    final FlyoutPanel self;

    PopupPositionListener(FlyoutPanel panel){
        this.self = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        boolean varFlag = DebugFlags2.enabled;
        FlyoutPanel popup = self;
        if (!varFlag) {
            // A click while the popup is showing only hides it
            if (FlyoutPanel.getPopupWindow(popup).isVisible()) {
                FlyoutPanel.getPopupWindow(self).setVisible(false);
                if (!varFlag) {
                    return;
                }
            }
            popup = self;
        }

        Point loc = FlyoutPanel.getLastButton(popup).getLocationOnScreen();
        int orientation = self.getOrientation();
        byte orientationX = PopupMenuBase.ORIENTATION_X;

        // Position based on orientation and alignment
        if (!varFlag) {
            if (orientation == orientationX) {
                JWindow window = FlyoutPanel.getPopupWindow(self);
                int x = loc.x;
                int y = loc.y + FlyoutPanel.getLastButton(self).getHeight() + 10;
                window.setLocation(x, y);
                if (!varFlag) {
                    FlyoutPanel.getPopupWindow(self).setAlwaysOnTop(true);
                    FlyoutPanel popupWindow2 = self;
                    FlyoutPanel.getPopupWindow(popupWindow2).setVisible(true);
                    return;
                }
            }

            FlyoutPanel o = self;
            if (varFlag) {
                FlyoutPanel.getPopupWindow(o).setVisible(true);
                return;
            }

            orientation = o.getOrientation();
            orientationX = PopupMenuBase.ORIENTATION_Y;
        }

        if (orientation == orientationX) {
            FlyoutPanel sepFlagPopup = self;
            if (!varFlag) {
                byte value = sepFlagPopup.getAlignment();
                if (value == PopupMenuBase.SEPARATOR_TOP) {
                    JWindow window = FlyoutPanel.getPopupWindow(self);

                    double locX = self.getLocationOnScreen().getX();
                    int adjustedX = (int) locX - (int) FlyoutPanel.getPopupWindow(self).getSize().getWidth();
                    double locY = loc.y + FlyoutPanel.getLastButton(self).getHeight() - FlyoutPanel.getPopupWindow(self).getSize().getHeight();
                    int adjustedY = (int) locY;
                    window.setLocation(adjustedX, adjustedY);
                    if (!varFlag) {
                        FlyoutPanel.getPopupWindow(self).setAlwaysOnTop(true);
                        FlyoutPanel popupWindow2 = self;
                        FlyoutPanel.getPopupWindow(popupWindow2).setVisible(true);
                        return;
                    }
                }
                sepFlagPopup = self;
            }

            JWindow window = FlyoutPanel.getPopupWindow(sepFlagPopup);
            int x = loc.x + FlyoutPanel.getLastButton(self).getWidth() + 4;
            int y = (int) (loc.y + FlyoutPanel.getLastButton(self).getHeight() - FlyoutPanel.getPopupWindow(self).getSize().getHeight());
            window.setLocation(x, y);
        }

        FlyoutPanel.getPopupWindow(self).setAlwaysOnTop(true);
        FlyoutPanel popupWindow3 = self;
        FlyoutPanel.getPopupWindow(popupWindow3).setVisible(true);
    }
}
