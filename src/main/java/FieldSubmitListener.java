/*
 * Each time the action fires, passes the text of the owner's text field, read through
 * Flags.textFieldOf, to the owner's handler's submit.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FieldSubmitListener implements ActionListener {

    final Flags owner;

    FieldSubmitListener(Flags owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.handler.submit(Flags.textFieldOf(owner).getText());
    }
}
