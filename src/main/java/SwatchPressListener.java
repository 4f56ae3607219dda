/*
 * Handles a press on a swatch button. It builds a ColorIcon from the button's background and
 * tooltip and hands it to the owner's swatch panel. It then applies that color to the owner and
 * reports the change through the owner with two fixed texts and the owner's current value.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class SwatchPressListener extends MouseAdapter
{	
	final PopupWindow2 owner;
	private static final String[] TEXTS;

	static
	{
		String[] encoded = { "", "" };
		TEXTS = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++)
		{
			TEXTS[n] = decode(encoded[n]);
		}
	}

	// reverses the XOR encoding of the stored texts
	private static String decode(String encoded)
	{
		// Each character is XORed with a key chosen by its position modulo 5, so the key pattern
		// repeats every five characters and applying it twice restores the input.
		char[] chars = encoded.toCharArray();
		for (int pos = 0; pos < chars.length; pos++)
		{
			int key;
			switch (pos % 5)
			{
			case 0:
				key = 33;
				break;
			case 1:
				key = 27;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 60;
				break;
			default:
				key = 110;
				break;
			}
			chars[pos] = (char) (chars[pos] ^ key);
		}
		return new String(chars).intern();
	}

	SwatchPressListener(PopupWindow2 owner)
	{
		this.owner = owner;
	}
	
	// Set the selected color swatch to the one pressed
	@Override
	public void mousePressed(MouseEvent e)
	{
		// The event source must be a JButton, otherwise this cast throws ClassCastException.
		JButton comp = (JButton) e.getSource();
		ColorIcon selectedColor = new ColorIcon(comp.getBackground(), comp.getToolTipText());
		PopupWindow2.getSwatchPanel(owner).applyColorChoice(selectedColor);
		PopupWindow2.applyColor(owner, selectedColor.getColor());
		
		PopupWindow2.notifyChange(owner, TEXTS[0], TEXTS[1], PopupWindow2.currentValue(owner));
	}
}
