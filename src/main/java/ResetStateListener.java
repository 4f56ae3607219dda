/*
 * Resets the dialog's green component to 4, then refreshes the green preview and after it the
 * combined colour preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetStateListener implements ActionListener
{
   final ColorPickerDialog dialog;
   
   ResetStateListener(ColorPickerDialog dialog)
   {
      this.dialog = dialog;
   }
   
public void actionPerformed(ActionEvent ee)
   {
      dialog.green = 4;
      ColorPickerDialog.refreshGreenPreview(dialog);
      ColorPickerDialog.refreshColorPreview(dialog);
   }
}
