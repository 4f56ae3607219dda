/*
 * Menu action that constructs a new OverlayFrame2 each time it fires; the instance is not kept
 * here.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewWindowListener implements ActionListener {
    final AppMenuBar owner;

    NewWindowListener(AppMenuBar menuBar) {
        owner = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        new OverlayFrame2();
    }
}
