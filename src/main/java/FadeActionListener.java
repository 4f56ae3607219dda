/*
 * When fired, sets a ScreenOverlayPanel's opacity to 0.2 and repaints it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeActionListener
	implements ActionListener
{

	FadeActionListener(ColorDialog colordialog, ScreenOverlayPanel screenoverlaypanel)
	{
		owner = colordialog;
		target = screenoverlaypanel;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		target.setOpacity(0.2F);
		// The repaint makes the new opacity visible.
		target.repaint();
	}

	final ColorDialog owner;
	private final ScreenOverlayPanel target;
}
