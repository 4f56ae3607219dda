/*
 * On each change, copies a NumberSpinner's value into the owning settings panel and repaints the
 * panel's inner panel when it exists.
 */
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener3 implements ChangeListener {
    final SettingsPanel3 owner;

    SliderChangeListener3(final SettingsPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(final ChangeEvent ev) {
    	// The event source must be a NumberSpinner; its value goes through toString and parseInt,
    	// so a value like 2.5 throws.
    	owner.setValue(
                Integer.parseInt(((NumberSpinner) ev.getSource()).getValue().toString()));
        JPanel panel = this.owner.panel;
        if (panel != null) {
        	panel = this.owner.panel;
        	panel.repaint();
        }
    }
}
