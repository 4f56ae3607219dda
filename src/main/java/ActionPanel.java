import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel on which a click of its button draws the preview figure (PreviewListener)
 * straight into the panel's graphics.
 */
public class ActionPanel extends JPanel {

	private static final long serialVersionUID = 5102794620364981173L;

	public ActionPanel() {
		// BorderLayout leaves the centre free above the bottom button for PreviewListener's
		// figure.
		super(new BorderLayout());
		JButton previewButton = new JButton();
		previewButton.addActionListener(new PreviewListener(this));
		add(previewButton, BorderLayout.SOUTH);
	}
}
