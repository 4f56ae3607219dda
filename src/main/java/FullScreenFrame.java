import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Vollbildansicht der aktuellen Seite: ein randloses Fenster in
 * Bildschirmgroesse, das den Zeichenpuffer (ScreenBuffer.image) zeigt.
 * Ein- und ausgeblendet ueber ChildDialogToggleListener bzw. ConfigListener;
 * ein Mausklick schliesst es.
 */
public class FullScreenFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public FullScreenFrame() {
		setUndecorated(true);
		setAlwaysOnTop(true);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Covers the screen from the top-left corner at the drawing buffer's size, not at the
		// monitor's size.
		setBounds(0, 0, ScreenBuffer.width, ScreenBuffer.height);
		JPanel view = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				// Clears to the white background first, so any part the image leaves transparent
				// shows white.
				super.paintComponent(g);
				// Stretches the buffer to the panel's current size.
				g.drawImage(ScreenBuffer.image, 0, 0, getWidth(), getHeight(), null);
			}
		};
		view.setBackground(Color.white);
		view.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				dispose();
			}
		});
		setContentPane(view);
	}
}
