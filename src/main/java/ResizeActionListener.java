/*
 * Asks the popup menu's owner to set its panel size to 200 by 200 when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the picture widget to 200 x 200.
 */
class ResizeActionListener implements ActionListener {

	final ViewPopupMenu owner;

	ResizeActionListener(ViewPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ViewPopupMenu.getOwner(owner).setPanelSize(200, 200);
	}
}
