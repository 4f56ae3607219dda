/*
 * Each action constructs a new OverlayFrame; this listener keeps no reference to it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewWindowListener3 implements ActionListener {
    final ToolbarFrame owner;

    NewWindowListener3(ToolbarFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        new OverlayFrame();
    }
}
