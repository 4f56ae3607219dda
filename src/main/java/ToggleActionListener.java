import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Third button of the page tabs: moves the side panel to the other side of the
 * workspace (the busy state read by ResizeAdapter and WorkspacePanel).
 */
class ToggleActionListener implements ActionListener {
	final DocumentContext owner;

	ToggleActionListener(DocumentContext context) {
		owner = context;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The busy state is flipped first, so the layout below reads the new value.
		DocumentContext.setBusy(owner, !DocumentContext.isBusy(owner));
		DocumentContext.getGraph(owner).getContentPanel().applyLayout(
				DocumentContext.isBusy(owner),
				DocumentContext.isLocked(owner));
		// The graph is shown again after its layout changes.
		DocumentContext.getGraph(owner).setVisible(true);
	}
}
