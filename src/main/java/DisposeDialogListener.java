/*
 * Each time an action fires, disposes the frame that ScreenCaptureFrame3.getFrame returns for the
 * owner, rather than disposing the owner itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeDialogListener implements ActionListener
{
	final ScreenCaptureFrame3 outer;
	
	DisposeDialogListener(final ScreenCaptureFrame3 outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		ScreenCaptureFrame3.getFrame(this.outer).dispose();
	}
}
