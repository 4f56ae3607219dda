/*
 * Copies a number spinner's new value into the image panel whenever the spinner changes.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener2 implements ChangeListener {
    final ImagePanel panel;

    SpinnerChangeListener2(ImagePanel panel) { this.panel = panel; }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The value is parsed from its text form, so a non-integer value such as 2.5 throws
        // NumberFormatException.
        ImagePanel.setValue(panel, Integer.parseInt(((NumberSpinner)e.getSource()).getValue().toString()));
    }
}
