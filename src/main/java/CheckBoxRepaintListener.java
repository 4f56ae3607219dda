/*
 * Repaints the owning font options panel's preview panel whenever a JCheckBox fires a change
 * event; events from any other source are ignored.
 */
import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckBoxRepaintListener implements ChangeListener {
	CheckBoxRepaintListener(FontOptionsPanel fontOptionsPanelArg) {
		owner = fontOptionsPanelArg;
	}

	final FontOptionsPanel owner;

	public void stateChanged(ChangeEvent e) {
		if (e.getSource() instanceof JCheckBox) {
			FontOptionsPanel.getPreviewPanel(owner).repaint();
		}
	}
}
