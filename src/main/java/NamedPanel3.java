import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Option card of a shape with line settings and a second choice (the extra
 * combo box): colour, width, transparency, style, line mode. Its colour
 * button opens {@link ColorChooserAction4}.
 */
public class NamedPanel3 extends SettingsPanel3 {
	private static final long serialVersionUID = -6165436316329920452L;
	private static final String componentName = "";

	public NamedPanel3(boolean withPreview) {
		super(withPreview);
		setName(componentName);
		// The checkbox of SettingsPanel3 is hidden and the extra combo box is shown.
		setCheckBoxVisible(false);
		setExtraVisible(true);
		// Every listener the superclass put on the colour button is removed, so a click opens only
		// ColorChooserAction4.
		for (java.awt.event.ActionListener l : button.getActionListeners())
			button.removeActionListener(l);
		button.addActionListener(new ColorChooserAction4(this));
	}

	/** @return the component over which the colour chooser opens */
	public Component getDialogParent() {
		return button;
	}

	/** @return the label showing the colour */
	public JLabel getPreview() {
		return label;
	}

	/** @return the preview of the line */
	public JPanel getCanvas() {
		return panel;
	}
}
