import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;

/**
 * Editor of a colour combo box: a button filled with the colour. A click on it
 * lets the user choose another colour (ColorChooseActionListener), which then
 * becomes the item and is reported to the combo box.
 */
public class ColorComboEditor implements ComboBoxEditor {

	JButton button = new JButton();

	private final ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();

	public ColorComboEditor() {
		// Opaque, so the button actually paints its background colour.
		button.setOpaque(true);
		button.addActionListener(new ColorChooseActionListener(this));
	}

	/** Takes color as the item and tells the listeners that it was chosen. */
	void fireActionPerformed(Color color) {
		setItem(color);
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "");
		// The loop walks a copy of the list, so a listener may add or remove listeners during the
		// event.
		for (ActionListener l : new ArrayList<ActionListener>(listeners))
			l.actionPerformed(event);
	}

	@Override
	public Component getEditorComponent() {
		return button;
	}

	@Override
	public void setItem(Object item) {
		// Items that are not colours, null included, leave the colour unchanged.
		if (item instanceof Color)
			button.setBackground((Color) item);
	}

	@Override
	public Object getItem() {
		return button.getBackground();
	}

	@Override
	public void selectAll() {
		// A button has no text to select, so it takes the focus instead.
		button.requestFocusInWindow();
	}

	@Override
	public void addActionListener(ActionListener l) {
		listeners.add(l);
	}

	@Override
	public void removeActionListener(ActionListener l) {
		listeners.remove(l);
	}
}
