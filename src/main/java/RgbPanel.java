/**
 * Option card of a shape with line settings: colour, width, transparency,
 * style, line mode.
 */
public class RgbPanel extends SettingsPanel3 {
	private static final long serialVersionUID = 5313096475218437201L;
	private static final String componentName = "";

	public RgbPanel(boolean withPreview) {
		super(withPreview);
		// Set after the SettingsPanel3 constructor, so it replaces any name given there.
		setName(componentName);
	}
}
