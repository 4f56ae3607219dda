/*
 * Sets the owner panel to its static second style, then repaints the preview so it shows that
 * style.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction2 implements ActionListener {

	final FontOptionsPanel owner;

	RefreshAction2(FontOptionsPanel m) {
		this.owner = m;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setStyle(FontOptionsPanel.secondStyle);
		
		FontOptionsPanel.getPreviewPanel(owner).repaint();
	}

}
