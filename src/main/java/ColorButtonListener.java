/*
 * When an action fires, sets the paint of the given ShapeCanvas to blue and repaints that canvas.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorButtonListener implements ActionListener
{
	final ContextMenu3 outer;
	private final ShapeCanvas colorTarget;
	
	ColorButtonListener(final ContextMenu3 outer, ShapeCanvas colorTarget)
	{
		this.outer = outer;
		this.colorTarget = colorTarget;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The repaint follows setPaint so the blue shows at once instead of at some later repaint.
		this.colorTarget.setPaint(Color.BLUE);
		this.colorTarget.repaint();
	}
}
