/*
 * When fired, resets the owner's blue value to 5, then refreshes the blue preview and the combined
 * colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener4
	implements ActionListener
{

	ResetActionListener4(ColorPickerDialog colorpickerdialog)
	{
		owner = colorpickerdialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		owner.blue = 5;
		// The field is set first so both refreshes read the new value.
		ColorPickerDialog.refreshBluePreview(owner);
		ColorPickerDialog.refreshColorPreview(owner);
	}

	final ColorPickerDialog owner;
}
