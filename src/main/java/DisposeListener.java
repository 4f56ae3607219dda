/*
 * On an action, runs onClose on the panel's host first and only then disposes the host, so the
 * closing work happens before disposal.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener implements ActionListener
{
    final ImagePanel2 panel;
    
    DisposeListener(final ImagePanel2 panel) {
        this.panel = panel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        ImagePanel2.hostOf(this.panel).onClose();
        ImagePanel2.hostOf(this.panel).dispose();
    }
}
