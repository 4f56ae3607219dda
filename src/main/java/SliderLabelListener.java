/*
 * Updates a gradient dialog's label, color button and preview when a slider settles.
 */
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderLabelListener implements ChangeListener {

	private Properties properties;
	
	private JLabel label;

	private GradientEditorDialog owner;
	
	public SliderLabelListener(JLabel label, GradientEditorDialog d) {
		this.label = label;

		this.owner = d;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		
		Object source = e.getSource();
		// The properties are reloaded from PropertyLoader on every event.
		properties = PropertyLoader.getInstance().getProperties();
		if (!(source instanceof JSlider)) {
			return;
		}
		JSlider js = (JSlider) source;
		
		String percent;
		
		// While the slider is still being dragged, the method returns early, so nothing updates
		// until the knob is released.
		if (!js.getValueIsAdjusting()) {
			percent = String.valueOf(js.getValue());
			
			label.setText(properties.getProperty("") + 
					percent + "");
		} else {
			return;
		}
		// The slider value is read as a fraction of 100 along the gradient, e.g. 40 picks the
		// color at 0.4.
		owner.getColorButton()
			.setBackground(owner.getGradient()
				.colorAt(js.getValue() / 100f));
		
		owner.getPreview().updateGradient(owner);
		
	}

}
