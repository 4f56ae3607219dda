/*
 * When an action fires, sets the paint of the given PaintCanvas to gray and then repaints that
 * canvas.
 */
import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PaintResetListener implements ActionListener
{
	final ContextMenu2 outer;
	
	PaintResetListener(final ContextMenu2 outer, PaintCanvas paintTarget)
	{
		this.outer = outer;
		this.paintTarget = paintTarget;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The repaint after the change makes the gray show without waiting for another repaint.
		paintTarget.setPaint((Paint) Color.gray);
		this.paintTarget.repaint();
	}
	
	private final PaintCanvas paintTarget;
}
