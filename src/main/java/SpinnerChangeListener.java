/*
 * Change listener that parses the spinner's current value as an int and stores it in the editor.
 * It then repaints the editor's panel1 when that panel exists.
 */
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener implements ChangeListener {
    final ValueEditor self;

    SpinnerChangeListener(ValueEditor editor){
        this.self = editor;
    }

    @Override
    public void stateChanged(ChangeEvent e){
        NumberSpinner spinner = (NumberSpinner) e.getSource();
        Object value = spinner.getValue();
        String text = value.toString();
        // The value goes through toString, so any value whose text is a plain integer works; text
        // such as 3.5 makes parseInt throw NumberFormatException.
        int num = Integer.parseInt(text);
        self.setSpinnerValue(num);
        JPanel panel = self.panel1;

        // With sharedCount zero, a null panel1 ends the handler before repaint.
        if (BasePanel.sharedCount == 0) {
            boolean isNull = panel == null;
            if (isNull) {
                return;
            }
            panel = self.panel1;
        }
        panel.repaint();
    }
}
