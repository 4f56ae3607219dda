import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * MainFrame3 is the main window of the program, a singleton.
 */
public class MainFrame3 extends JFrame {

    private static final long serialVersionUID = 1L;

    public static int guard;

    public static Image appIcon;

    private static MainFrame3 instance;

    public static synchronized MainFrame3 getInstance() {
        if (instance == null) {
            instance = new MainFrame3();
            instance.initComponents();
        }
        return instance;
    }

    private MainFrame3() {
        super();
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setIconImage(appIcon);
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        setExtendedState(MAXIMIZED_BOTH);
    }
}
