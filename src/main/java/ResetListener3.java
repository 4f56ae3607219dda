import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Last item of the file menu: closes the main window the same way as its close button, so the
 * window's close listener saves the settings and ends the program.
 */
class ResetListener3 implements ActionListener {

    final AppMenuBar menuBar;

    ResetListener3(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainFrame3 frame = AppMenuBar.getOwner(menuBar);
        // Dispatching WINDOW_CLOSING runs the frame's window listeners, as its close button would;
        // calling dispose directly would skip them.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }
}
