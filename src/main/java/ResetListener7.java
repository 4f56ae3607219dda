/*
 * Calls the static ViewUtils.refreshView each time an action fires, whatever the event's source.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener7 implements ActionListener
{
	final ToolbarFrame outer;
	
	ResetListener7(final ToolbarFrame outer) { this.outer = outer; }
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		ViewUtils.refreshView();
	}
}
