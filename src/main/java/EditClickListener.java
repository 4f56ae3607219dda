/*
 * Forwards each action to the item from getEditDeleteItem by calling doClick, so that item's own
 * listeners run.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditClickListener implements ActionListener
{
	final AppMenuBar outer;
	
	EditClickListener(final AppMenuBar outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		AppMenuBar.getEditDeleteItem(this.outer).doClick();
	}
}
