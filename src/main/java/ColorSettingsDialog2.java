/*
 * Builds a modal, fixed 300x200 color dialog with two labelled swatch buttons plus OK and Cancel,
 * in two forms: one edits the two colors of a Border2, the other the foreground and background of
 * a BrushPreset. Components are placed by absolute bounds on a null layout, and the dialog is
 * centered on the screen. The swatches start with the current colors. The first swatch opens
 * ColorChooserListener, and the second opens SwatchColorAction, which writes the picked color into
 * the second swatch's background. OK passes the dialog and the edited object to
 * CloseDialogListener or ApplyColorsActionListener, and Cancel uses AboutDialogDisposeListener.
 * Static accessors let these listeners reach the dialog's private fields.
 */
import java.awt.Color;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ColorSettingsDialog2 extends JDialog {

	private static final long serialVersionUID = 1602578942114367421L;

	/**
	 * Comes from the PropertyLoader singleton and supplies the label and button texts; listeners
	 * read it through getProperties.
	 */
	private Properties properties;

	/**
	 * Set only by the BrushPreset constructor; it stays null for a dialog built from a Border2, so
	 * getButtonGroup returns null then.
	 */
	private ButtonGroup buttonGroup;

	private JButton firstButton;

	private JButton secondButton;

	/**
	 * Property keys by index: 0 Cancel text, 1 OK text, 2 and 3 the two row labels, 4 the preset
	 * dialog's title, and 5 the title passed to the superclass before it is replaced.
	 */
	private static final String[] labels = new String[] { "", "", "", "", "", "" };

	public ColorSettingsDialog2(JFrame mainFrame, String title, Border2 border) {
		super(mainFrame, title, true);
		// The mirrored flag is read once, when the dialog is built; a later change to it does not
		// move these buttons.
		boolean reverse = ColorSettingsDialog.mirrored;
		// Nothing is laid out automatically, so each component gets explicit setBounds below.
		setLayout(null);
		setSize(300, 200);
		// Passing null centers the dialog on the screen; this comes after setSize so the centering
		// uses the final size.
		setLocationRelativeTo(null);
		setResizable(false);
		JLabel firstLabel = new JLabel();
		JLabel secondLabel = new JLabel();
		properties = PropertyLoader.getInstance().getProperties();
		firstLabel.setBounds(30, 20, 70, 30);
		secondLabel.setBounds(30, 50, 70, 30);
		firstLabel.setText(properties.getProperty(labels[2]));
		secondLabel.setText(properties.getProperty(labels[3]));
		add(firstLabel);
		add(secondLabel);
		firstButton = new JButton();
		secondButton = new JButton();
		// The swatches sit at x 150, right of the labels, and their rows are 30 pixels apart like
		// the labels' rows.
		firstButton.setBounds(150, 25, 100, 20);
		secondButton.setBounds(150, 55, 100, 20);
		// Opaque with a gray line border so the background color fills the button and reads as a
		// swatch.
		firstButton.setOpaque(true);
		firstButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		secondButton.setOpaque(true);
		secondButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		// The swatches start with the border's current first and second colors.
		firstButton.setBackground(border.getFirstColor());
		secondButton.setBackground(border.getSecondColor());
		add(firstButton);
		add(secondButton);
		firstButton.addActionListener(new ColorChooserListener(this));
		secondButton.addActionListener(new SwatchColorAction(this));
		JButton okButton = new JButton(properties.getProperty(labels[1]));
		okButton.addActionListener(new CloseDialogListener(this, border));
		JButton cancelButton = new JButton(properties.getProperty(labels[0]));
		cancelButton.addActionListener(new AboutDialogDisposeListener(this));
		// When not mirrored, SINGLE color mode puts OK on the left at x 95 and Cancel on the right
		// at x 190; any other mode swaps the two.
		if (!reverse) {
			if (Settings.colorMode == ColorMode.SINGLE) {
				okButton.setBounds(95, 120, 85, 35);
				cancelButton.setBounds(190, 120, 85, 35);
				if (reverse) {
					okButton.setBounds(190, 120, 85, 35);
					cancelButton.setBounds(95, 120, 85, 35);
				}
			} else {
				okButton.setBounds(190, 120, 85, 35);
				cancelButton.setBounds(95, 120, 85, 35);
			}
		} else {
			cancelButton.setBounds(95, 120, 85, 35);
		}
		add(okButton);
		add(cancelButton);
	}

	public ColorSettingsDialog2(JFrame dialog, BrushPreset presets, ButtonGroup buttonGroup) {
		// The title given here is replaced by setTitle below, which needs the properties loaded
		// first.
		super(dialog, labels[5], true);
		boolean reverse = ColorSettingsDialog.mirrored;
		this.properties = PropertyLoader.getInstance().getProperties();
		setTitle(properties.getProperty(labels[4]));
		this.buttonGroup = buttonGroup;
		setLayout(null);
		setSize(300, 200);
		setLocationRelativeTo(null);
		setResizable(false);
		JLabel firstLabel = new JLabel();
		JLabel secondLabel = new JLabel();
		// The labels are 130 wide and right-aligned, so their text ends at x 140, just left of the
		// swatches at x 150.
		firstLabel.setBounds(10, 20, 130, 30);
		secondLabel.setBounds(10, 50, 130, 30);
		firstLabel.setText(properties.getProperty(labels[2]));
		secondLabel.setText(properties.getProperty(labels[3]));
		firstLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		secondLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		add(firstLabel);
		add(secondLabel);
		firstButton = new JButton();
		secondButton = new JButton();
		firstButton.setBounds(150, 25, 100, 20);
		secondButton.setBounds(150, 55, 100, 20);
		firstButton.setOpaque(true);
		firstButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		secondButton.setOpaque(true);
		secondButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
		// The swatches start with the preset's foreground and background colors.
		firstButton.setBackground(presets.getForegroundColor());
		secondButton.setBackground(presets.getBackgroundColor());
		add(firstButton);
		add(secondButton);
		firstButton.addActionListener(new ColorChooserListener(this));
		secondButton.addActionListener(new SwatchColorAction(this));
		JButton okButton = new JButton(properties.getProperty(labels[1]));
		// OK hands the dialog and the preset to ApplyColorsActionListener rather than to the
		// Border2 listener.
		okButton.addActionListener(new ApplyColorsActionListener(this, presets));
		JButton cancelButton = new JButton(properties.getProperty(labels[0]));
		cancelButton.addActionListener(new AboutDialogDisposeListener(this));
		// Same placement rule as the other constructor, but with the buttons at x 100 and 195 and
		// a height of 30.
		if (!reverse) {
			if (Settings.colorMode == ColorMode.SINGLE) {
				okButton.setBounds(100, 120, 85, 30);
				cancelButton.setBounds(195, 120, 85, 30);
				if (reverse) {
					okButton.setBounds(195, 120, 85, 30);
					cancelButton.setBounds(100, 120, 85, 30);
				}
			} else {
				okButton.setBounds(195, 120, 85, 30);
				cancelButton.setBounds(100, 120, 85, 30);
			}
		} else {
			cancelButton.setBounds(100, 120, 85, 30);
		}
		add(okButton);
		add(cancelButton);
	}

	/**
	 * Static accessors for listeners such as SwatchColorAction, which calls getProperties and
	 * getSecondButton.
	 */
	static Properties getProperties(ColorSettingsDialog2 dialog) {
		return dialog.properties;
	}

	static JButton getFirstButton(ColorSettingsDialog2 dialog) {
		return dialog.firstButton;
	}

	static JButton getSecondButton(ColorSettingsDialog2 dialog) {
		return dialog.secondButton;
	}

	static ButtonGroup getButtonGroup(ColorSettingsDialog2 dialog) {
		return dialog.buttonGroup;
	}

}
