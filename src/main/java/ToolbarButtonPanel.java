/*
 * Panel of two spinners that edit Preferences.primaryValue and secondaryValue, each limited to 1
 * to 20. The constructor seeds both from the preferences, clamped into that range. stateChanged
 * writes the moved spinner's value back and marks the preferences modified, and update shows the
 * stored values again. The owner's orientation decides the grid: label and spinner side by side in
 * two rows, or all four stacked in one column.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Last part of the PaintToolbar popup: two number fields for the two extra
 * values of the tool (Preferences.primaryValue, secondaryValue), as ColorSchemeX
 * has them for its tool.
 */
public class ToolbarButtonPanel extends BaseComponent implements ChangeListener {

	private static final long serialVersionUID = -8302954516732201183L;

	private final NumberSpinner primarySpinner;
	private final NumberSpinner secondarySpinner;

	/**
	 * Label text keys: index 0 for the primary value, index 1 for the secondary.
	 */
	private static final String[] keys = { "", "" };

	public ToolbarButtonPanel(PopupMenuBase owner) {
		Properties texts = PropertyLoader.getInstance().getProperties();
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets = new Insets(1, 1, 1, 1);
		boolean horizontal = owner.getOrientation() == PopupMenuBase.ORIENTATION_X;
		Preferences prefs = Preferences.instance;
		// Clamping keeps the start value inside the spinner's range: a stored 0 shows as 1, a
		// stored 25 as 20.
		primarySpinner = new NumberSpinner(Math.max(1, Math.min(20, prefs.primaryValue)), 1, 20, 1);
		secondarySpinner = new NumberSpinner(Math.max(1, Math.min(20, prefs.secondaryValue)), 1, 20, 1);
		primarySpinner.setPreferredSize(new Dimension(50, 24));
		secondarySpinner.setPreferredSize(new Dimension(50, 24));
		primarySpinner.addChangeListener(this);
		secondarySpinner.addChangeListener(this);
		gbc.gridx = 0;
		gbc.gridy = 0;
		add(new JLabel(texts.getProperty(keys[0])), gbc);
		// Horizontal places the label at (0,0), the spinner at (1,0) and the second pair in row 1;
		// vertical uses rows 0 to 3 of column 0.
		gbc.gridx = horizontal ? 1 : 0;
		gbc.gridy = horizontal ? 0 : 1;
		add(primarySpinner, gbc);
		gbc.gridx = 0;
		gbc.gridy = horizontal ? 1 : 2;
		add(new JLabel(texts.getProperty(keys[1])), gbc);
		gbc.gridx = horizontal ? 1 : 0;
		gbc.gridy = horizontal ? 1 : 3;
		add(secondarySpinner, gbc);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		Preferences prefs = Preferences.instance;
		// Any source other than the primary spinner is treated as the secondary one.
		if (e.getSource() == primarySpinner) {
			prefs.primaryValue = (Integer) primarySpinner.getValue();
		} else {
			prefs.secondaryValue = (Integer) secondarySpinner.getValue();
		}
		prefs.setModified(true);
	}

	/** shows the values of the tool chosen last */
	@Override
	public void update() {
		Preferences prefs = Preferences.instance;
		// An out-of-range value leaves the spinner at its last value instead of being clamped as
		// in the constructor.
		if (prefs.primaryValue >= 1 && prefs.primaryValue <= 20) {
			primarySpinner.setValue(prefs.primaryValue);
		}
		if (prefs.secondaryValue >= 1 && prefs.secondaryValue <= 20) {
			secondarySpinner.setValue(prefs.secondaryValue);
		}
	}
}
