/*
 * Resets the owner's red component to 0, then refreshes the red preview and the combined color
 * preview so both show the change.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetStateAction implements ActionListener {
    
    final ColorPickerDialog owner;
    
    ResetStateAction(ColorPickerDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent event) {
        owner.red = 0;
        ColorPickerDialog.refreshRedPreview(owner);
        ColorPickerDialog.refreshColorPreview(owner);
    }
}
