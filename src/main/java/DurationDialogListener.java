import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menue-Eintrag des Textfensters: oeffnet den Dialog fuer die Ausblendzeit. */
class DurationDialogListener implements ActionListener {

	/**
	 * The text window whose duration dialog this item shows.
	 */
	final Flags owner;

	DurationDialogListener(Flags owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The dialog is built on first use only and reused afterwards; the next line expects the
		// new dialog to be the one getWindow returns.
		if (Flags.getWindow(owner) == null)
			new TimeDurationDialog(owner);
		Flags.getWindow(owner).setVisible(true);
	}
}
