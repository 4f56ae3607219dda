/*
 * When fired, clicks buttonM on the owner's side panel; doClick fires the button's action
 * listeners just as a user click does.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TriggerButtonMListener
	implements ActionListener
{

	TriggerButtonMListener(AppMenuBar appmenubar)
	{
		owner = appmenubar;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		 AppMenuBar.getOwner(owner).getSidePanel().buttonM.doClick();
	}

	final AppMenuBar owner;
}
