/*
 * Applies a spinner change as the panel's font size and repaints the preview. The value is
 * converted through its string form, so a non-integer value makes parseInt throw
 * NumberFormatException.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener5 implements ChangeListener {
    final FontOptionsPanel owner;

    SliderChangeListener5(FontOptionsPanel panel) {
        owner = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        owner.setFontSize(Integer.parseInt(((NumberSpinner) event.getSource()).getValue().toString()));
        FontOptionsPanel.getPreviewPanel(owner).repaint();
    }
}
