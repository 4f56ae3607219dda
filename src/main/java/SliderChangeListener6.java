import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Spinner Change Listener
class SliderChangeListener6 implements ChangeListener {
	
	final ColorEditorPanel owner;
	
	SliderChangeListener6(ColorEditorPanel owner) {
		this.owner = owner;
	}
	
	// Passes the new value to the ColorEditorPanel and updates its preview
	@Override
	public void stateChanged(ChangeEvent e) {
		// get current value from the spinner ...
		int value = Integer.parseInt(((NumberSpinner)e.getSource()).getValue().toString());
		// ... forward it ...
		owner.applyValue(value);
		// ... and update the preview
		owner.previewPanel.repaint();
	}
	
}
