/*
 * When fired, sets line width 4 on the object that ViewPopupMenu.getOwner returns for the owning
 * menu.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeActionListener
	implements ActionListener
{

	ModeActionListener(ViewPopupMenu viewpopupmenu)
	{
		owner = viewpopupmenu;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		ViewPopupMenu.getOwner(owner).setLineWidth(4);
	}

	final ViewPopupMenu owner;
}
