import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a gradient of the SettingsPanel2 opens the gradient editor for it,
 * as the panel's edit button does.
 */
class DoubleClickListener3 extends MouseAdapter {
    final SettingsPanel2 owner;

    DoubleClickListener3(SettingsPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            // doClick runs the button's own listeners, so both ways open the same editor; single
            // clicks do nothing.
            SettingsPanel2.getIconButton(owner).doClick();
        }
    }
}
