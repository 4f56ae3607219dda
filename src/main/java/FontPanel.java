import java.awt.Component;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * A panel whose texts take one font; no font (null) gives them the default font back.
 */
public class FontPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	static void applyFont(FontPanel panel, Font font) {
		panel.setFont(font);
		// Only direct children get the font; nested components keep theirs.
		for (Component component : panel.getComponents())
			component.setFont(font);
		// A new font changes sizes, so the layout is redone before repainting.
		panel.revalidate();
		panel.repaint();
	}
}
