/*
 * Whenever the action fires, asks the host of the owning TreeContextMenu, reached through a static
 * accessor, to refresh.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionListener implements ActionListener {

	final TreeContextMenu owner;

	ControlActionListener(TreeContextMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TreeContextMenu.getHost(owner).refresh();
	}
}
