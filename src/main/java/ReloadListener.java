/*
 * On each action, calls highlightButton with 40 on the side panel of the MainFrame3 instance.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener
{
	final ToolPanel outer;
	
	ReloadListener(final ToolPanel outer) {	this.outer = outer; }
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		MainFrame3.getInstance().getSidePanel().highlightButton(40);
	}
}
