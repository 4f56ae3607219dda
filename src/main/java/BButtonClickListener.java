import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Document menu: clicks button B (tool 108, the text tool) of the floating tool palette.
 */
class BButtonClickListener implements ActionListener {

    final AppMenuBar menuBar;

    BButtonClickListener(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // doClick runs the button's own listeners, as a real press would.
        AppMenuBar.getOwner(menuBar).getSidePanel().buttonB.doClick();
    }
}
