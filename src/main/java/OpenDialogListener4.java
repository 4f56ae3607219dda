/*
 * Creates a new OverlayFrame2 on every action without keeping a reference to it; the tool panel is
 * only stored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener4 implements ActionListener {

    final ToolPanel panel;

    OpenDialogListener4(ToolPanel aPanel) {
        panel = aPanel;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
        new OverlayFrame2();
    }
}
