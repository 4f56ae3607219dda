/*
 * On a mouse press, shows the frame's popup menu container at the button, offset so that its lower
 * right corner sits at the press point.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class PopupMouseAdapter4 extends MouseAdapter
{
	final ToolbarFrame outer;
	private final JButton button;
	
	PopupMouseAdapter4(final ToolbarFrame outer, JButton button)
	{
		this.outer = outer;
		this.button = button;
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		// A non-zero MainFrame3.guard stops any popup from showing.
		if (MainFrame3.guard != 0)
			return;
		
		if (e.getButton() == MouseEvent.BUTTON1)
		{
			// On a left press, a menu with zero width or height is shown once first, so it has a
			// real size before the offset below uses that size.
			if (ToolbarFrame.getMenuContainer(this.outer).getWidth() == 0)
			{
				ToolbarFrame.getMenuContainer(this.outer).show(this.button, 0, 0);
			}
			
			else
			{
				if (ToolbarFrame.getMenuContainer(this.outer).getHeight() == 0)
				{
					ToolbarFrame.getMenuContainer(this.outer).show(this.button, 0, 0);
				}
			}
		}
		
		// Example: a 100x80 menu with a press at (150,90) is shown at (50,10).
		ToolbarFrame.getMenuContainer(this.outer).show(this.button,
			      (int)(e.getX() - ToolbarFrame.getMenuContainer(this.outer).getSize().getWidth()),
			      (int)(e.getY() - ToolbarFrame.getMenuContainer(this.outer).getSize().getHeight()));
	}
}
