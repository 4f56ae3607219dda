import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener3 implements ChangeListener {
    final ColorSettingsDialog3 owner;

    SliderChangeListener3(final ColorSettingsDialog3 owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(final ChangeEvent ev) {
    	owner.setSliderValue(
                Integer.parseInt(((NumberSpinner) ev.getSource()).getValue().toString()));
        JPanel panel = this.owner.previewPanel;
        if (panel != null) {
        	panel = this.owner.previewPanel;
        	panel.repaint();
        }
    }
}
