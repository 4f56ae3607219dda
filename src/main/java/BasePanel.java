import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BasePanel extends JPanel {

	private static final long serialVersionUID = 8494988319598021827L;

	protected boolean selected;

	protected Color accentColor;

	protected int value;

	protected int secondValue;

	protected JLabel label;

	protected NumberSpinner slider, secondSlider;

	protected JPanel panel;

	public static int sharedCount = 0;

	/**
	 * @return the label
	 */
	public JLabel getLabel() {
		return label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(JLabel label) {
		this.label = label;
	}

	/**
	 * @return the panel
	 */
	public JPanel getPanel() {
		return panel;
	}

	/**
	 * @param panel the panel to set
	 */
	public void setPanel(JPanel panel) {
		this.panel = panel;
	}


	/**
	 * @return the accentColor
	 */
	public Color getAccentColor() {
		return accentColor;
	}


	/**
	 * @param accentColor the accentColor to set
	 */
	public void setAccentColor(Color accentColor) {
		this.accentColor = new Color(accentColor.getRed(), accentColor.getGreen(), accentColor.getBlue(), 255);
		label.setBackground(this.accentColor);
	}


	/**
	 * @return the value
	 */
	public int getValue() {
		int f = value;
		if(sharedCount == 0 && f <= 0) {
			value = 1;
			f = value;
		}

		return f;
	}


	/**
	 * @param value the value to set
	 */
	public void setValue(int value) {
		slider.setValue(value);
		this.value = value;
	}


	/**
	 * @return the secondValue
	 */
	public int getSecondValue() {
		return secondValue;
	}


	/**
	 * @param secondValue the secondValue to set
	 */
	public void setSecondValue(int secondValue) {
		secondSlider.setValue(secondValue);
		this.secondValue = secondValue;
	}

	public void setSecondVisible(boolean visible) {
		secondSlider.setVisible(visible);
	}
}
