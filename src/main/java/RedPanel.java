import java.awt.Color;

public class RedPanel extends SettingsPanel3{
	private static final long serialVersionUID = 8895342997572974039L;

	public RedPanel(boolean enabled) {
		super(enabled);
	
		this.color = Color.red;
		this.firstValue = 2;
		this.secondValue = 0;
		this.thirdValue = 3;

		this.button.setBackground(this.color);
		this.firstSpinner.setValue(this.firstValue);
		this.secondSpinner.setValue(this.secondValue);
		this.spinner.setValue(this.thirdValue);
	}

}
