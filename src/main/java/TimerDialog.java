import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

/**
 * Asks after how many minutes the cover sheet shall close by itself; OK starts the timer of the
 * frame, cancel closes the dialog.
 */
public class TimerDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final OverlayFrame frame;
	/**
	 * Starts at 5 minutes and allows 1 to 240.
	 */
	private final JSpinner minutes = new JSpinner(new SpinnerNumberModel(5, 1, 240, 1));

	public TimerDialog(Frame owner, String title, boolean modal, OverlayFrame frame) {
		super(owner, title, modal);
		this.frame = frame;
		JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
		okButton.addActionListener(e -> {
			setVisible(false);
			// The dialog is hidden first, then the minutes are turned into milliseconds: 5 gives
			// 300000 ms, 240 gives 14400000.
			this.frame.scheduleHide(((Number) minutes.getValue()).longValue() * 60000L);
		});
		JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
		cancelButton.addActionListener(new DialogCloseAction(this));
		setLayout(new FlowLayout());
		add(minutes);
		add(okButton);
		add(cancelButton);
		pack();
		setAlwaysOnTop(true);
		setLocationRelativeTo(null);
	}
}
