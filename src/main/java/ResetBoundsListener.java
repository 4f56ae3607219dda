/*
 * Sets the owning picker's red value to 5, then refreshes the red preview and the combined colour
 * preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetBoundsListener implements ActionListener
{
	final ColorPickerDialog outer;
	
	ResetBoundsListener(final ColorPickerDialog outer) { this.outer = outer; }
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Red is set first so that both refreshes read the new value.
		this.outer.red = 5;
		ColorPickerDialog.refreshRedPreview(this.outer);
		ColorPickerDialog.refreshColorPreview(this.outer);
	}
}
