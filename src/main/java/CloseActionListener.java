/*
 * Closes the owning PopupDialog by disposing it when the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener
	implements ActionListener
{

	CloseActionListener(PopupDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		owner.dispose();
	}

	final PopupDialog owner;
}
