import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * Shared item listener of the font box and the five option check boxes of a
 * {@link FontOptionsPanel}: stores the chosen font name or option in the
 * panel and repaints its preview.
 */
class FontOptionItemListener implements ItemListener {
	final FontOptionsPanel owner;

	FontOptionItemListener(FontOptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		Object source = e.getItemSelectable();
		if (source instanceof JComboBox) {
			// A change fires DESELECTED for the old item and SELECTED for the new one; only the
			// new name is stored.
			if (e.getStateChange() == ItemEvent.SELECTED)
				FontOptionsPanel.storeFontName(owner, (String) e.getItem());
		} else {
			// Any source that is no combo box must be a check box, or this cast throws.
			JCheckBox box = (JCheckBox) source;
			boolean value = box.isSelected();
			// the first four options stand in their group in this order, the fifth outside of it
			Container group = box.getParent();
			// A box third in its group has z order 2 and sets option three; a box in the owner
			// itself, without parent or at place 5 or later sets option five.
			int index = group == null || group == owner ? 4 : group.getComponentZOrder(box);
			switch (index) {
			case 0:
				FontOptionsPanel.storeOptionOne(owner, value);
				break;
			case 1:
				FontOptionsPanel.storeOptionTwo(owner, value);
				break;
			case 2:
				FontOptionsPanel.storeOptionThree(owner, value);
				break;
			case 3:
				FontOptionsPanel.storeOptionFour(owner, value);
				break;
			default:
				FontOptionsPanel.storeOptionFive(owner, value);
				break;
			}
		}
		// Repaints on every event, deselections too.
		FontOptionsPanel.getPreviewPanel(owner).repaint();
	}
}
