import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class OverlayWindow extends JFrame {
	
private static final long serialVersionUID = -917587591252140973L;
private Dimension screenSize;

public OverlayWindow() {
    initWindow();
}

private void initWindow() {
    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((int) screenSize.getWidth() - 150, screenSize.height/3);
    getContentPane().add(new ControlPanel3(), layoutConstraint);
    setAlwaysOnTop(true); 
    setUndecorated(true); 
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    pack();
    setVisible(true);
}


private static final String layoutConstraint = "".intern();

}
