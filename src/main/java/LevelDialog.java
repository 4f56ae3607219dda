/*
 * Builds a dialog with a 0 to 100 slider, a value label, and confirm and cancel buttons placed at
 * fixed pixel positions. The slider and both buttons get listener objects that receive the dialog
 * itself. Package-level static accessors let such objects reach the slider and label, read or
 * write the stored float value, and get the owning Flags. The title and button captions are looked
 * up in the owner's properties under keys held in the static strings array.
 */
import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;

class LevelDialog extends JDialog {
	private static final long serialVersionUID = -8349390224082753931L;
	private JSlider slider = new JSlider(0, 100, 0);
	/**
	 * Starts at 0, so the label first reads "0"; the label shows the value times 100, rounded, so
	 * 0.37 displays as 37.
	 */
	private float value;
	private JLabel valueLabel;
	private JButton confirmButton;
	private JButton cancelButton;
	final Flags owner;

	public LevelDialog(final Flags owner, Dialog dialog, String title,
			boolean modal) {
		// Dialog builder
		super(dialog, title, modal);
		this.owner = owner;
		slider.addChangeListener(new OpacitySliderListener(this));
		confirmButton = new JButton(Flags.getProperties(owner).getProperty(
				strings[2]));
		confirmButton.setVisible(true);
		confirmButton.setOpaque(true);
		confirmButton.setFocusable(true);
		confirmButton.addActionListener(new DialogCloseListener2(this));

		cancelButton = new JButton(Flags.getProperties(owner).getProperty(
				strings[1]));
		cancelButton.addActionListener(new CancelListener(this));
		String stringValue = Math.round((100 * this.value)) + "";
		valueLabel = new JLabel(stringValue);
		// With no layout manager, every component has zero size until its explicit setBounds call
		// below.
		this.setLayout(null);
		slider.setBounds(50, 30, 300, 30);
		valueLabel.setBounds(350, 30, 100, 25);
		confirmButton.setBounds(220, 80, 85, 30);
		cancelButton.setBounds(100, 80, 85, 30);
		// In SINGLE color mode the buttons swap x positions, putting confirm at 100 on the left
		// and cancel at 220.
		if (Settings.colorMode == ColorMode.SINGLE) {
			cancelButton.setBounds(220, 80, 85, 30);
			confirmButton.setBounds(100, 80, 85, 30);
		}

		this.add(slider);
		this.add(valueLabel);
		this.add(cancelButton);
		this.add(confirmButton);
		this.setSize(400, 150);
		this.setTitle(Flags.getProperties(owner).getProperty(strings[0]));
		// It is built hidden, so the caller must make it visible.
		this.setVisible(false);
		this.setAlwaysOnTop(true);
		this.setFocusable(true);
		this.setLocationRelativeTo(null);
		this.setResizable(false);

	}

	static JSlider getSlider(LevelDialog instance) {
		return instance.slider;
	}

	static void setValue(LevelDialog instance, float opacityValue) {
		instance.value = opacityValue;
	}

	static float getValue(LevelDialog instance) {
		return instance.value;
	}

	static JLabel getValueLabel(LevelDialog instance) {
		return instance.valueLabel;
	}

	static Flags getOwner(LevelDialog instance) {
		return instance.owner;
	}

	private static final String[] strings;
	static {
		// the strings are stored XOR-encoded with a repeating five-value key
		String[] obfStrg = { "", "", "" };
		for (int n = 0; n < obfStrg.length; n++) {
			char[] chars = obfStrg[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 74;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 55;
					break;
				default:
					key = 53;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			obfStrg[n] = new String(chars).intern();
		}
		strings = obfStrg;
	}
}
