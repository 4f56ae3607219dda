/*
 * Forwards each action to the item from getViewZoomInItem by calling doClick, so that item's
 * listeners run as if it were clicked.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GridClickListener implements ActionListener
{
	final AppMenuBar outer;
	
	GridClickListener(final AppMenuBar outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		AppMenuBar.getViewZoomInItem(this.outer).doClick();
	}
}
