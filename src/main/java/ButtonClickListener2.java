/*
 * Menu action that calls OptionsPopupMenu.applyValue with 89 and then simulates a click on the
 * menu bar's zoom-in item, so that item's own listeners run.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickListener2 implements ActionListener {
    final AppMenuBar owner;

    ButtonClickListener2(AppMenuBar menuBar) {
        owner = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        OptionsPopupMenu.applyValue(89);

        AppMenuBar.getViewZoomInItem(owner).doClick();
    }
}
