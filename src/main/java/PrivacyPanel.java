/**
 * Option card of a shape with line settings and its check box: colour, width,
 * transparency, style, line mode, option.
 */
public class PrivacyPanel extends SettingsPanel3 {
	private static final long serialVersionUID = -2442193845309912664L;
	private static final String componentName = "";

	public PrivacyPanel(boolean withPreview) {
		// Set after the SettingsPanel3 constructor, so it replaces any name given there.
		super(withPreview);
		setName(componentName);
	}
}
