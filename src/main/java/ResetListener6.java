import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Reset listener
class ResetListener6 implements ActionListener {
	
	final ColorPickerDialog owner;
	
	ResetListener6(ColorPickerDialog owner) {
		this.owner = owner;
	}
	
	// Sets the red value to 4 and refreshes the previews
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.red = 4;
		owner.refreshRedPreview(owner);
		owner.refreshColorPreview(owner);
	}
}
