import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener4 implements ChangeListener {
    final ColorSettingsDialog3 owner;

    SliderChangeListener4(ColorSettingsDialog3 dialog) {
        owner = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.updateValue(Integer.parseInt(((NumberSpinner) e.getSource()).getValue().toString()));
    }
}
