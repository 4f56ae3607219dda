/*
 * On an action, passes the current text of the owner's text field to the owner's textTarget
 * through submit.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextSubmitListener implements ActionListener {
    final Flags owner;

    TextSubmitListener(final Flags owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.textTarget.submit(Flags.textFieldOf(this.owner).getText());
    }
}
