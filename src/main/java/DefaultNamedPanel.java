/**
 * Option card of a shape with line settings but without a line mode:
 * colour, width, transparency and style. Its colour button opens
 * {@link ColorChooserAction3}.
 */
public class DefaultNamedPanel extends SettingsPanel3 {
	private static final long serialVersionUID = 7702953516447010718L;
	private static final String componentName = "";

	public DefaultNamedPanel(boolean withPreview) {
		super(withPreview);
		setName(componentName);
		// These shapes have no line mode, so that row is hidden.
		setModeVisible(false);
		// Drops every listener the base panel put on the button, so a click opens only
		// ColorChooserAction3.
		for (java.awt.event.ActionListener l : button.getActionListeners())
			button.removeActionListener(l);
		button.addActionListener(new ColorChooserAction3(this));
	}
}
