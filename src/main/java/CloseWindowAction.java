/*
 * On action, looks up the owner frame's content panel through a static accessor and calls dispose
 * on that panel's model.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseWindowAction implements ActionListener {

	final OverlayFrame2 owner;

	CloseWindowAction(OverlayFrame2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		OverlayFrame2.peekContentPanel(owner).getModel().dispose();
	}

}
