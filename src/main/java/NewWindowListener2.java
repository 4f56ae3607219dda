/*
 * Opens a new, visible TextOverlayFrame on every action, so each click adds another separate
 * frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewWindowListener2 implements ActionListener
{
	final AppMenuBar outer;
	
	NewWindowListener2(final AppMenuBar outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		new TextOverlayFrame().setVisible(true);
	}
}
