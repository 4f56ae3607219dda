/*
 * Action handler that closes the owning MessageDialog3 by calling dispose on it each time an
 * action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener3 implements ActionListener
{
	final MessageDialog3 outer;
	
	CloseListener3(final MessageDialog3 outer) { this.outer = outer; }
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		this.outer.dispose();
	}
}
