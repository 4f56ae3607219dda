import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Entry of the colour list of a {@link ColorEditorPanel}: a bar in its colour
 * as wide as the list.
 */
public class ColorItem implements Icon {
	private final ColorEditorPanel owner;
	private final Color color;

	public ColorItem(ColorEditorPanel owner, Color color) {
		this.owner = owner;
		this.color = color;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(color);
		// Fill and border leave one pixel free above and below: height 13 gives 11 rows from y +
		// 1. drawRect covers w + 1 by h + 1 pixels, hence the - 1 and - 3.
		g.fillRect(x, y + 1, getIconWidth(), getIconHeight() - 2);
		g.setColor(Color.black);
		g.drawRect(x, y + 1, getIconWidth() - 1, getIconHeight() - 3);
	}

	@Override
	public int getIconWidth() {
		// Follows the list width less 10, but never below 10 px, even while the list still has
		// width 0.
		return Math.max(owner.getColorList().getWidth() - 10, 10);
	}

	@Override
	public int getIconHeight() {
		return 13;
	}
}
