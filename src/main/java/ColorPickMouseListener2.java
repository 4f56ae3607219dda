/*
 * Lets a double-click on a ColorEditorPanel replace its selected colour through a Swing colour
 * chooser, then has the panel apply its colours. When BasePanel.sharedCount is non-zero, any click
 * opens the chooser and the result is not stored, but applyColors still runs.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

class ColorPickMouseListener2 extends MouseAdapter
{
	
	final ColorEditorPanel owner;
	
	private static final String titleKey = decode("");
	
	ColorPickMouseListener2(ColorEditorPanel colorEditorPanel)
	{
		super();
		owner = colorEditorPanel;
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		boolean shared = BasePanel.sharedCount != 0;
		int clicks = e.getClickCount();
		
		if(!shared) {
			if(clicks != 2) {
				return;
			}
		}
		// clicks is reused to hold the array length, so an empty colour array ends the handler
		// before the selected index is used.
		if(!shared)
			clicks = owner.getColors().length;
		
		if(clicks != 0)
		{
			Color pick = JColorChooser.showDialog(null, ColorEditorPanel.getProperties(owner).getProperty(titleKey), owner.getColors()[ColorEditorPanel.getSelectedIndex(owner)]);
			
			if(!shared) 
			{
			  // Cancelling gives null and returns without touching the array or calling
			  // applyColors.
			  if(pick != null)
			  {
				  // The pick replaces the entry at the selected index of the array that getColors
				  // returns.
				  owner.getColors()[ColorEditorPanel.getSelectedIndex(owner)] = pick;
			  } else {
				  return;
			  }
			}
			
			ColorEditorPanel.applyColors(owner);
		}
	}

	// XOR-decodes a stored key with a repeating five-value mask
	private static String decode(String s)
	{
		char[] ac = s.toCharArray();
		int i = 0;
		while(i < ac.length)
		{
			int mask;
			switch(i % 5)
			{
			case 0:
				mask = 17;
				break;

			case 1:
				mask = 114;
				break;

			case 2:
				mask = 65;
				break;

			case 3:
				mask = 63;
				break;

			default:
				mask = 97;
				break;
			}
			// Mask chosen by i % 5, so indices 0, 5 and 10 share a mask.
			ac[i] = (char)(ac[i] ^ mask);
			i++;
		}
		return new String(ac).intern();
	}

}
