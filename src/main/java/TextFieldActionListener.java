import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the owner's text field content to the owner's input when an action
 * fires.
 */
class TextFieldActionListener implements ActionListener {

	final Flags owner;
	TextFieldActionListener(final Flags owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.input.setValue(Flags.getTextField(owner).getText());
	}
}
