/*
 * When fired, applies opacity 0.8 to the Flags owner and the same alpha to its linkedView.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpacityActionListener
	implements ActionListener
{

	OpacityActionListener(Flags flags)
	{
		owner = flags;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
			owner.applyOpacity(0.8F);
			owner.linkedView.setAlpha(0.8F);
	}

	final Flags owner;
}
