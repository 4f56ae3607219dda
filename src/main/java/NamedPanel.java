/**
 * Option card of a shape that has a colour, a width and a transparency only.
 */
public class NamedPanel extends SettingsPanel {
	private static final long serialVersionUID = -3961428417720565380L;
	private static final String componentName = "";

	public NamedPanel(boolean withPreview) {
		super(withPreview);
		// withPreview goes to SettingsPanel as given. The card then takes its fixed component
		// name.
		setName(componentName);
	}
}
