/*
 * Turns a slider's settled value into canvas transparency and a percentage label, then repaints
 * the canvas.
 */
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OpacitySliderListener2 implements ChangeListener {

    private PaintCanvas area;
    private JLabel label;


    public OpacitySliderListener2(PaintCanvas area, JLabel label) {
        this.area = area;
        this.label = label;
    }

    @Override
    public void stateChanged(final ChangeEvent e) {
        final boolean guard = PaintCanvas.guard;
        final Object eventSource = e.getSource();
        Object source = eventSource;
        // Unless the shared guard is set, events from non-slider sources and values still being
        // dragged are ignored; with the guard set, the source is cast directly and only a repaint
        // happens.
        if (!guard) {
            if (!(source instanceof JSlider)) {
                return;
            }
            source = eventSource;
        }
        final JSlider slider = (JSlider) source;
        if (!guard) {
            if (slider.getValueIsAdjusting()) {
                return;
            }
            // The value acts as transparency: 25 gives alpha 0.75 and the label "25%".
            area.setAlpha(1.0f - slider.getValue() / 100.0f);
            label.setText(String.valueOf(Integer.toString(slider.getValue())) + "%");
        }
        area.repaint();
    }
}
