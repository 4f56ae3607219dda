/*
 * Confirms the color dialog: it stores the selected list entry's text as the color name, defaults
 * the color to red if none was picked, stores the range parsed from the range box, and then
 * disposes the host window.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;

class ColorConfirmListener implements ActionListener {

	final EditorWindow   owner;
	private final JList theList;
	
	ColorConfirmListener(EditorWindow owner, JList theList) {
		this.owner = owner;
		this.theList  = theList;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// With no list selection, the stored color name is left as it was.
		if(theList.getSelectedValue()!= null){
			EditorWindow.getHost(owner).options.setColorName(theList.getSelectedValue().toString());
		}
		
		// fall back to red when no color has been chosen
		if(owner.selectedColor == null){
			owner.selectedColor = Color.red;
			EditorWindow.getHost(owner).options.setColor(owner.selectedColor);
		}
		
		// The range box item must read as a decimal integer, for example "5" gives range 5; any
		// other text makes parseInt throw NumberFormatException, so the window stays open.
		EditorWindow.getHost(owner).options.setRange(Integer.parseInt(owner.rangeBox.getSelectedItem().toString()));
		
		// Disposal comes last, so every option above is stored first.
		EditorWindow.getHost(owner).getWindow().dispose();	
		
	}

}
