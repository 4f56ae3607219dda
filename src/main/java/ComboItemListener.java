/*
 * Sends the combo box's selected position to GradientEditorDialog.setType as a one-based byte, so
 * index 0 gives type 1.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ComboItemListener implements ItemListener {
	
	
	final GradientEditorDialog owner;

	ComboItemListener(GradientEditorDialog owner) {
		this.owner = owner;
	}


	public void itemStateChanged(ItemEvent e) {
		Object source = e;
		// While openCount is zero, deselect events are skipped, so one change of entry calls
		// setType once.
		if (GradientEditorDialog.openCount == 0)	{
			if (e.getStateChange() != ItemEvent.SELECTED) return;
			source = e.getSource();
		}
		JComboBox combo = (JComboBox)source;
		GradientEditorDialog.setType(owner, (byte)(combo.getSelectedIndex() + 1));
	}
}
