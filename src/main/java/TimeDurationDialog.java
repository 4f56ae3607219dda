/*
 * Modal dialog with no owner window and three spinners for hours, minutes and seconds, which
 * getTotalMillis turns into one millisecond count. Its title, button and label texts come from the
 * owner's properties through the keys in strings. Confirm runs a TickListener and cancel a
 * HideDialogListener, both given this dialog. The constructor stores the dialog in
 * owner.durationDialog before building anything, so the owner holds it from the start.
 */
import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Dialog des Textfensters fuer die Ausblendzeit: Stunden, Minuten und
 * Sekunden, nach denen sich das Fenster schliesst. Der Dialog traegt sich
 * beim Menue (Flags) ein, dessen Listener ihn wieder ausblenden.
 */
class TimeDurationDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Hours run 0 to 23, and minutes and seconds 0 to 59, all starting at 0, so the total always
	 * stays under one day.
	 */
	private JSpinner hours = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
	private JSpinner minutes = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
	private JSpinner seconds = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
	private JButton confirmButton;
	private JButton cancelButton;
	final Flags owner;

	public TimeDurationDialog(Flags owner) {
		// The cast selects the JDialog(Dialog, boolean) constructor: no owner window, modal.
		super((Dialog) null, true);
		this.owner = owner;
		owner.durationDialog = this;

		confirmButton = new JButton(Flags.getProperties(owner).getProperty(strings[2]));
		confirmButton.addActionListener(new TickListener(this));
		cancelButton = new JButton(Flags.getProperties(owner).getProperty(strings[1]));
		cancelButton.addActionListener(new HideDialogListener(this));

		this.setLayout(null);
		hours.setBounds(50, 30, 60, 25);
		minutes.setBounds(150, 30, 60, 25);
		seconds.setBounds(250, 30, 60, 25);
		JLabel hoursLabel = new JLabel(Flags.getProperties(owner).getProperty(strings[3]));
		JLabel minutesLabel = new JLabel(Flags.getProperties(owner).getProperty(strings[4]));
		JLabel secondsLabel = new JLabel(Flags.getProperties(owner).getProperty(strings[5]));
		hoursLabel.setBounds(112, 30, 35, 25);
		minutesLabel.setBounds(212, 30, 35, 25);
		secondsLabel.setBounds(312, 30, 35, 25);
		confirmButton.setBounds(220, 80, 85, 30);
		cancelButton.setBounds(100, 80, 85, 30);
		// In single colour mode the buttons swap places, with confirm on the left at x 100 and
		// cancel on the right at x 220.
		if (Settings.colorMode == ColorMode.SINGLE) {
			cancelButton.setBounds(220, 80, 85, 30);
			confirmButton.setBounds(100, 80, 85, 30);
		}

		this.add(hours);
		this.add(hoursLabel);
		this.add(minutes);
		this.add(minutesLabel);
		this.add(seconds);
		this.add(secondsLabel);
		this.add(cancelButton);
		this.add(confirmButton);
		this.setSize(400, 150);
		this.setTitle(Flags.getProperties(owner).getProperty(strings[0]));
		this.setAlwaysOnTop(true);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
	}

	/** Eingestellte Zeit in Millisekunden. */
	long getTotalMillis() {
		long h = ((Number) hours.getValue()).longValue();
		long m = ((Number) minutes.getValue()).longValue();
		long s = ((Number) seconds.getValue()).longValue();
		// Example: 1 h 2 min 3 s gives ((1*60+2)*60+3)*1000 = 3,723,000 ms; the largest, 23:59:59,
		// gives 86,399,000.
		return ((h * 60 + m) * 60 + s) * 1000L;
	}

	static Flags getOwner(TimeDurationDialog instance) {
		return instance.owner;
	}

	/**
	 * Property keys by index: 0 title, 1 cancel, 2 confirm, 3 hours, 4 minutes, 5 seconds.
	 */
	private static final String[] strings = { "", "", "", "", "", "" };
}
