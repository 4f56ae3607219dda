/*
 * When fired, asks the side panel of the MainFrame3 singleton to highlight button 33.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvokeActionListener
	implements ActionListener
{

	InvokeActionListener(ToolPanel toolpanel)
	{
		owner = toolpanel;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		 MainFrame3.getInstance().getSidePanel().highlightButton(33);
	}

	final ToolPanel owner;
}
