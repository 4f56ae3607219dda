/*
 * Change listener that reads the NumberSpinner's value as text, parses it to an int and passes it
 * to ImagePanel.applyValue for the owner.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ValueChangeListener2 implements ChangeListener {
	final ImagePanel owner;

	ValueChangeListener2(ImagePanel imagePanel) {
		owner = imagePanel;
	}

	@Override
	public void stateChanged(ChangeEvent changeEvent) {
		// Text that is not an integer makes parseInt throw NumberFormatException.
		ImagePanel.applyValue(owner,
				Integer.parseInt(((NumberSpinner) changeEvent.getSource()).getValue().toString()));
	}
}
