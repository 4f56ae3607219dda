import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolsActionListener implements ActionListener {

	final AppMenuBar owner;

	ToolsActionListener(AppMenuBar owner)
	{
		this.owner = owner;
	}

	/**
	 * Any action calls ViewUtils.refreshView; the event and the owning menu bar are not read.
	 */
	public void actionPerformed(ActionEvent event)
	{
		ViewUtils.refreshView();
	}
}
