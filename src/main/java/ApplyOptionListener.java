/*
 * Shows a property value as the text of a PaintCanvas and repaints it, using the properties held
 * by the owning ContextMenu2. The lookup key is decoded once, when the class loads.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyOptionListener
	implements ActionListener
{

	ApplyOptionListener(ContextMenu2 contextmenu, PaintCanvas optioncanvas)
	{
		owner = contextmenu;
		canvas = optioncanvas;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		// The property is read on every action, so the canvas shows whatever the properties hold
		// at that moment; an absent key gives null from Properties.getProperty.
		canvas.setText(ContextMenu2.getProperties(owner).getProperty(textKey));
		canvas.repaint();
	}

	final ContextMenu2 owner;
	private final PaintCanvas canvas;
	/**
	 * Decoded and interned during class initialisation, so every listener shares one key string.
	 */
	private static final String textKey = decode("");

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
				mask = 39;
				break;

			case 1:
				mask = 8;
				break;

			case 2:
				mask = 51;
				break;

			case 3:
				mask = 15;
				break;

			default:
				mask = 116;
				break;
			}
			// The mask is chosen by i % 5, so index 7 uses the same mask as index 2.
			ac[i] = (char)(ac[i] ^ mask);
			i++;
		}
		return new String(ac).intern();
	}

}
