import java.awt.Color;

public class ColorSettingsPanel extends SettingsPanel {

	private static final long serialVersionUID = 4488307901956617053L;

	public ColorSettingsPanel(boolean withAlpha) {
		
		super(withAlpha);

		lineColor = Color.BLACK;
		lineWidth = 2;
		lineStyle = 0;

		colorPreview.setBackground(lineColor);
		widthSpinner.setValue(lineWidth);
		styleSpinner.setValue(lineStyle);
	}
}
