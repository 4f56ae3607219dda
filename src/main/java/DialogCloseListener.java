/*
 * Closes the owning OpacityDialog by disposing it, which releases its window resources, each time
 * an action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener
{
	final OpacityDialog outer;
	
	DialogCloseListener(final OpacityDialog outer) { this.outer = outer; }
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		outer.dispose();
	}
}
