/*
 * Sets the owning color picker's blue component to 0, then refreshes the blue preview and then the
 * combined color preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener9
  implements ActionListener
{
	
  final ColorPickerDialog owner;
  
  ResetActionListener9(ColorPickerDialog base) {
	this.owner = base;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.owner.blue = 0;
    ColorPickerDialog.refreshBluePreview(this.owner);
    ColorPickerDialog.refreshColorPreview(this.owner);
  }
}
