/*
 * On action, stores the Border2 index and the background colours of the dialog's two buttons into
 * the shared Preferences border, then closes the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener
	implements ActionListener
{

	CloseDialogListener(ColorSettingsDialog2 colorsettingsdialog, Border2 optionsfacade)
	{
		owner = colorsettingsdialog;
		message = optionsfacade;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{	
		// Both colours are read from the buttons' current backgrounds, so each button must already
		// show its chosen colour.
		Preferences.instance.border.configure(
				(byte)2,
				null,
				message.getIndex(),
				ColorSettingsDialog2.getFirstButton(owner).getBackground(),
				ColorSettingsDialog2.getSecondButton(owner).getBackground(),
				null, (byte)0, null, null, 0);
		owner.dispose();

	}

	final ColorSettingsDialog2 owner;
	private final Border2 message;
}
