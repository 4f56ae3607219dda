import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * SliderKnobButton marks one stop of the gradient below the preview of a GradientEditorDialog.
 * The strip runs from x 30 (value 0) to x 430 (value 1); an active knob can be dragged between
 * minX and maxX, the two end knobs are not active.
 */
public class SliderKnobButton extends JButton {

    private static final long serialVersionUID = 1L;

    /**
     * Knob width; updatePosition shifts the knob left by half of it so it is centred on its value.
     */
    private static final int WIDTH = 10;

    private final int minX;
    private final int maxX;
    private final GradientEditorDialog dialog;
    private final boolean active;
    private float value;

    public SliderKnobButton(int minX, int maxX, GradientEditorDialog dialog, boolean active) {
        this.minX = minX;
        this.maxX = maxX;
        this.dialog = dialog;
        this.active = active;
        // The content area is not filled because paintComponent fills the background itself before
        // the button paints.
        setOpaque(true);
        setContentAreaFilled(false);
        setBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY, 1));
        setSize(WIDTH, 20);
        MouseAdapter handler = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Any knob can be selected, active or not; only dragging is limited to active
                // knobs.
                SliderKnobButton.this.dialog.setSelected(SliderKnobButton.this);
                SliderKnobButton.this.dialog.refreshLabel();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // e.getX() is relative to the knob, so adding getX() gives the pixel on the strip.
                if (SliderKnobButton.this.active)
                    moveTo(getX() + e.getX());
            }
        };
        addMouseListener(handler);
        addMouseMotionListener(handler);
    }

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }

    /** Moves the knob to the pixel x, within its bounds, and moves its stop in the gradient. */
    private void moveTo(int x) {
        // Clamps the pixel to minX..maxX before the value is derived from it.
        x = Math.max(minX, Math.min(maxX, x));
        GradientStops gradient = dialog.getGradient();
        // The stop is removed under the old value before setValueFromPixel replaces it, and
        // inserted under the new one.
        gradient.removeStop(value);
        setValueFromPixel(x);
        gradient.insertStop(value, getBackground());
        dialog.refreshLabel();
        dialog.getPreview().updateGradient(dialog);
    }

    public float getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }

    /** Places the knob at the given value of the strip. */
    public void updatePosition(float value) {
        this.value = value;
        // Value 0.5 gives x 30 + 200 - 5 = 225, which puts the knob's centre at 230; y is always
        // 95.
        setLocation(30 + Math.round(value * 400) - WIDTH / 2, 95);
    }

    /** Places the knob at the pixel x of the strip; its value is cut to two decimals, as the stops are. */
    public void setValueFromPixel(int x) {
        // Pixel 230 gives 200 / 4 = 50, so 0.5; pixel 231 gives 50.25, cut to 50, so also 0.5.
        updatePosition(((int) ((x - 30) / 4.0f)) / 100.0f);
    }
}
