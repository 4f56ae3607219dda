/*
 * Resets the owning font panel to the default style, then repaints its preview panel so the change
 * shows.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
	
	
	final FontOptionsPanel owner;

	RefreshListener(FontOptionsPanel owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent event) {
		owner.setStyle(FontOptionsPanel.defaultStyle);
		FontOptionsPanel.getPreviewPanel(owner).repaint();
	}
}
