/*
 * Parses the spinner's value from its string form and sets it as the settings panel's offset each
 * time the spinner changes.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener4 implements ChangeListener {
    final SettingsPanel3 owner;

    SliderChangeListener4(SettingsPanel3 dialog) {
        owner = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.setOffset(Integer.parseInt(((NumberSpinner) e.getSource()).getValue().toString()));
    }
}
