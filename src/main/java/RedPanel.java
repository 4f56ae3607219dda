/*
 * A SettingsPanel3 with a red accent whose fields start at 2, 0 and 3 and are then copied into the
 * inherited label, sliders and spinner.
 */
import java.awt.Color;

public class RedPanel extends SettingsPanel3{
	private static final long serialVersionUID = 8895342997572974039L;

	public RedPanel(boolean enabled) {
		super(enabled);
	
		this.accentColor = Color.red;
		this.value = 2;
		this.secondValue = 0;
		this.offset = 3;

		this.label.setBackground(this.accentColor);
		this.slider.setValue(this.value);
		this.secondSlider.setValue(this.secondValue);
		this.spinner.setValue(this.offset);
	}

}
