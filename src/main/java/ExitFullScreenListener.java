/*
 * Leaves exclusive full-screen mode on the default screen device by setting its full-screen window
 * to null.
 */
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitFullScreenListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent ae) {
        GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice();

        gd.setFullScreenWindow(null);
    }
}
