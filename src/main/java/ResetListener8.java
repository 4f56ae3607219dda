/*
 * Sets the owning ColorPickerDialog's red component to 6, then refreshes the red preview and after
 * it the combined color preview so both show the new value.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener8
  implements ActionListener
{
  final ColorPickerDialog owner;

  ResetListener8(ColorPickerDialog owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    this.owner.red = 6;
    ColorPickerDialog.refreshRedPreview(this.owner);
    ColorPickerDialog.refreshColorPreview(this.owner);
  }
}
