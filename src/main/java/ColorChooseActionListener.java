/*
 * Opens a Swing colour chooser that starts from the editor button's background and takes its title
 * from a property. A chosen colour is set on the button and passed on through the editor's
 * fireActionPerformed.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JColorChooser;

class ColorChooseActionListener implements ActionListener
{

	ColorChooseActionListener(ColorComboEditor coloreditor)
	{
		owner = coloreditor;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		java.awt.Color colorToBeRendered = owner.button.getBackground();
		PropertyLoader loader = PropertyLoader.getInstance();
		Properties properties = loader.getProperties();
		Color pick = JColorChooser.showDialog(owner.button, properties.getProperty(titleKey), colorToBeRendered);
		Color compared = pick;
		
		// With guard zero, a cancelled chooser (null) ends here. Otherwise compared becomes the
		// old colour, so the test below applies the pick whenever it is a different object from
		// it, even if its value is equal. With guard non-zero, compared stays equal to pick and
		// nothing is applied.
		if(OptionsPopupMenu.guard == 0) {
			
			if(compared == null)
				return;
			compared = colorToBeRendered;
			}

			if(compared != pick)
			{
				owner.button.setBackground(pick);
				owner.fireActionPerformed(pick);
			}
		
	}

	final ColorComboEditor owner;
	private static final String titleKey = decode("");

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
				mask = 121;
				break;

			case 1:
				mask = 45;
				break;

			case 2:
				mask = 12;
				break;

			case 3:
				mask = 38;
				break;

			default:
				mask = 82;
				break;
			}
			// Mask chosen by i % 5; for example index 5 reuses the first mask.
			ac[i] = (char)(ac[i] ^ mask);
			i++;
		}
		return new String(ac).intern();
	}

}
