import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A number set with a spinner (SpinnerChangeListener keeps it here); panel1, the panel
 * that shows the effect of the number, is repainted on each change.
 */
public class ValueEditor extends JPanel {

	private static final long serialVersionUID = 3217046598813407264L;

	JPanel panel1;

	private int spinnerValue;

	public ValueEditor(int value, int min, int max, JPanel preview) {
		super(new BorderLayout());
		// Starts equal to the spinner's first value, so the stored number is right before any
		// change.
		spinnerValue = value;
		panel1 = preview;
		NumberSpinner spinner = new NumberSpinner(value, min, max, 1);
		spinner.addChangeListener(new SpinnerChangeListener(this));
		add(spinner, BorderLayout.NORTH);
		// BorderLayout centre: the preview takes all the space left below the spinner.
		add(preview, BorderLayout.CENTER);
	}

	void setSpinnerValue(int value) {
		spinnerValue = value;
	}
}
