/*
 * When fired, applies value 86 through OptionsPopupMenu.applyValue, then clicks buttonG on the
 * side panel of the AppMenuBar's owner.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TriggerButtonGListener
	implements ActionListener
{

	TriggerButtonGListener(AppMenuBar appmenubar)
	{
		owner = appmenubar;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		// Runs before the click, so the button's handlers run after the value is applied.
		OptionsPopupMenu.applyValue(86);
		 AppMenuBar.getOwner(owner).getSidePanel().buttonG.doClick();
	}

	final AppMenuBar owner;
}
