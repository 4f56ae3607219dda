/*
 * Action that applies gray through the owner's color panel when triggered.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrayColorAction implements ActionListener {
    final Flags owner;

    GrayColorAction(Flags owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.colorPanel.applyColor(Color.GRAY);
    }
}
