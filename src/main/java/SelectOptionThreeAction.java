import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the width of the picture widget's frame line to 3.
 */
class SelectOptionThreeAction implements ActionListener {

	final ViewPopupMenu owner;

	SelectOptionThreeAction(ViewPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The width is set on the popup's owner, not on the popup itself.
		ViewPopupMenu.getOwner(owner).setLineWidth(3);
	}
}
