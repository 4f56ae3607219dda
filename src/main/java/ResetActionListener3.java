/*
 * Whenever the attached action fires, clears the text of the owner's input field.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener3 implements ActionListener {

	final Flags owner;
	
	ResetActionListener3(Flags owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.input.setText("");
	}
	
}
