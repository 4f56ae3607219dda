/*
 * Each mouse press opens a new ColorPickerDialog; the event itself is not read.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TargetMouseAdapter extends MouseAdapter {
    final ButtonGridDialog target;

    TargetMouseAdapter(ButtonGridDialog target) {
        this.target = target;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        new ColorPickerDialog();
    }
}
