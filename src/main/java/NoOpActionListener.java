/*
 * Ignores every action event; the toolbar frame given to the constructor is only stored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener implements ActionListener {

    final ToolbarFrame frame;

    NoOpActionListener(ToolbarFrame aFrame) {
        frame = aFrame;
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {

    }
}
