/*
 * Stops the owner's DrawingThread if there is one, then opens a SettingsDialog centred on the
 * screen.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener
	implements ActionListener
{

	OpenDialogListener(MainFrame2 mainframe)
	{
		owner = mainframe;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		DrawingThread p3d = MainFrame2.getWindow(owner);
		// With guard non-zero, stop is called without a null check; otherwise the thread is
		// fetched again and stopped only when present.
		if(MainFrame2.guard != 0)
		{
			p3d.stop();
		} else
		if(p3d != null)
		{
			p3d = MainFrame2.getWindow(owner);
			p3d.stop();
		}
		SettingsDialog dialog = new SettingsDialog(owner);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		dialog.setResizable(false);
		
	}

	final MainFrame2 owner;
}
