import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the width of the picture widget's frame line to 1.
 */
class ToolbarPresetListener implements ActionListener {

	final ViewPopupMenu owner;

	ToolbarPresetListener(ViewPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Always 1, whatever width was set before.
		ViewPopupMenu.getOwner(owner).setLineWidth(1);
	}
}
