/*
 * Change listener that turns a slider's value into the overlay panel's opacity and shows the value
 * as a percentage in a label.
 */
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderListener implements ChangeListener {
	private ScreenOverlayPanel panel;
	private JLabel valueLabel;

	public SliderListener(ScreenOverlayPanel panel, JLabel label) {

		this.panel = panel;
		this.valueLabel = label;
	}

	@Override
	public void stateChanged(ChangeEvent e) {

		Object t = e.getSource();

		// Events from sources other than a JSlider are ignored.
		if (t instanceof JSlider) {

			JSlider source = (JSlider) t;

			/* Once the user has stopped sliding, set the opacity */
			if (!source.getValueIsAdjusting()) {

				// Opacity runs opposite to the slider: a value of 0 gives 1.0, 25 gives 0.75 and
				// 100 gives 0.0.
				panel.setOpacity(1.0f - (float) source.getValue() / 100f);
				valueLabel
						.setText(Integer.toString((source.getValue())) + "%");

				// The repaint is needed for the new opacity to show.
				panel.repaint();
			}
		}
	}
}
